/*
 * Player selection step of onboarding, built on the shared player list with the onboarding
 * presenter and router. On each resume it hides the toolbar and has the onboarding activity
 * recompute its navigation button name. While search is open the name is hidden, and it is shown
 * again when search closes. The done button is turned off for this step.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.view.View;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.OnBoardingActivity;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.PlayersOnBoardingPresenter;
import ru.vellavio.championat.presentation.views.myfeed.PlayersListBaseFragment;

public class PlayersListOnBoardingFragment extends PlayersListBaseFragment<PlayersOnBoardingPresenter, OnBoardingRouter> {

    @Override
    public void onResume() {
        super.onResume();
        // Hidden after super.onResume, so this setting wins over anything the base class does to
        // the toolbar on resume.
        getToolbar().setVisibility(View.GONE);
        ((OnBoardingActivity)getActivity()).resolveNavigationButtonName();
    }

    @Override
    protected PlayersOnBoardingPresenter createPresenter() {
        return getFragmentComponent().getPlayersOnBoardingPresenter();
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.fte_players_category);
    }

    @Override
    protected boolean hasDoneButton() {
        return false;
    }

    @Override
    protected void onMenuSearchOpen(){
        super.onMenuSearchOpen();
        ((OnBoardingActivity) getActivity()).hideNavigationButtonName();
    }

    @Override
    protected void onMenuSearchClose(){
        super.onMenuSearchClose();
        ((OnBoardingActivity) getActivity()).showNavigationButtonName();
    }
}
