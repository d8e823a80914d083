/*
 * Players list variant for the main screen: it supplies the main presenter, reports screen events
 * under its own analytics category, and shows the done button.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.PlayersMainPresenter;

public class PlayersListMainFragment extends PlayersListBaseFragment<PlayersMainPresenter, MainRouter> {

    @Override
    protected PlayersMainPresenter createPresenter() {
        return getFragmentComponent().getPlayersMainPresenter();
    }

    @Override
    public String getAnalyticsCategory() {
        return getString(R.string.my_feed_players_list_categoty);
    }

    @Override
    protected boolean shouldSendScreenEvent() {
        return true;
    }

    @Override
    protected boolean hasDoneButton() {
        return true;
    }

}
