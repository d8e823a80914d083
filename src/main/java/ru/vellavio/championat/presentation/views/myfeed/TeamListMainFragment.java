/*
 * Team list screen that uses the main router. newInstance stores the given Sport in the fragment
 * arguments, the presenter comes from the fragment component, and screen events are reported under
 * the team-list analytics category.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.TeamsMainPresenter;

public class TeamListMainFragment extends TeamsListBaseFragment<TeamsMainPresenter, MainRouter> {

    public static TeamsListBaseFragment newInstance(Sport sport) {
        TeamListMainFragment myFragment = new TeamListMainFragment();
        Bundle args = new Bundle();
        // Any code that reads the sport from these arguments must use this same SPORT key.
        args.putSerializable("SPORT", sport);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public String getAnalyticsCategory() {
        return getString(R.string.my_feed_team_list_categoty);
    }

    @Override
    protected boolean shouldSendScreenEvent() {
        return true;
    }

    @Override
    protected TeamsMainPresenter createPresenter() {
        return getFragmentComponent().getTeamsMainPresenter();
    }
}
