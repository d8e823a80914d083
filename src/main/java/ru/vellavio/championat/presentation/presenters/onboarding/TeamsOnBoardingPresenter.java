/*
 * Presenter for the teams step of onboarding. It reuses the shared teams presenter logic with an
 * onboarding router, and Dagger creates one per fragment scope.
 */
package ru.vellavio.championat.presentation.presenters.onboarding;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.TeamsBasePresenter;

@FragmentScope
public class TeamsOnBoardingPresenter extends TeamsBasePresenter<OnBoardingRouter> {
    @Inject
    public TeamsOnBoardingPresenter() {
    }
}
