/*
 * Sport selection step of onboarding that reuses the shared sport list with the onboarding
 * presenter and router. On each resume it has the onboarding activity recompute its navigation
 * button name, and its analytics events use the onboarding sport category.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.OnBoardingActivity;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SportsTeamOnBoardingPresenter;
import ru.vellavio.championat.presentation.views.myfeed.SportsTeamBaseFragment;

public class SportsTeamOnBoardingFragment extends SportsTeamBaseFragment<SportsTeamOnBoardingPresenter, OnBoardingRouter> {

    @Override
    protected SportsTeamOnBoardingPresenter createPresenter() {
        return getFragmentComponent().getSportsTeamOnBoardingPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((OnBoardingActivity)getActivity()).resolveNavigationButtonName();
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.fte_sport_category);
    }
}
