/*
 * Variant of the sports list presenter for onboarding, routed through OnBoardingRouter and scoped
 * to one fragment.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;

@FragmentScope
public class SportsTeamOnBoardingPresenter extends SportsTeamBasePresenter<OnBoardingRouter> {
    @Inject
    public SportsTeamOnBoardingPresenter() {
        super();
    }
}
