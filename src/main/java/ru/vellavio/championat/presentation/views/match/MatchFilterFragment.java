/*
 * Specialises the sport multi-choice filter screen for matches: it supplies the title string
 * resource and takes its presenter from the fragment's dependency component.
 */
package ru.vellavio.championat.presentation.views.match;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.presenters.match.MatchFilterPresenter;
import ru.vellavio.championat.presentation.views.SportMultiChoiceFilterFragment;

public class MatchFilterFragment extends SportMultiChoiceFilterFragment<MatchFilterPresenter> {

    @Override
    protected int getSportFilterTitle() {
        return R.string.filter_match_description;
    }

    @Override
    protected MatchFilterPresenter createPresenter() {
        return getFragmentComponent().getMatchFilterPresenter();
    }
}
