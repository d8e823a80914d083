package ru.vellavio.championat.presentation.views.myfeed;

import ru.vellavio.championat.presentation.views.lenta.LentaFeedFragment;

/**
 * The news tab of my feed: the feed of the teams and players that the user has subscribed to.
 */
public class MyFeedNewsFragment extends LentaFeedFragment {

    @Override
    protected boolean isFanzone() {
        return true;
    }
}
