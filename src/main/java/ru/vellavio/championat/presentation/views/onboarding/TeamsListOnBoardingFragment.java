/*
 * Onboarding version of the team filter list: it gets its presenter from the fragment component,
 * hides the toolbar, and reports analytics under the onboarding teams category.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.os.Bundle;
import android.view.View;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.onboarding.TeamsOnBoardingPresenter;
import ru.vellavio.championat.presentation.views.myfeed.TeamsListBaseFragment;

public class TeamsListOnBoardingFragment extends TeamsListBaseFragment<TeamsOnBoardingPresenter, OnBoardingRouter> {


    /**
     * Use this to create the fragment, because the base class reads the sport from these
     * arguments.
     */
    public static TeamsListOnBoardingFragment newInstance(Sport sport){
        TeamsListOnBoardingFragment myFragment = new TeamsListOnBoardingFragment();
        Bundle args = new Bundle();
        args.putSerializable(SPORT, sport);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    protected TeamsOnBoardingPresenter createPresenter() {
        return getFragmentComponent().getTeamsOnBoardingPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, after the base class has run its own onResume.
        getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.fte_teams_category);
    }

    /**
     * Both search overrides only call the base class.
     */
    @Override
    protected void onMenuSearchOpen() {
        super.onMenuSearchOpen();
    }

    @Override
    protected void onMenuSearchClose() {
        super.onMenuSearchClose();
    }
}
