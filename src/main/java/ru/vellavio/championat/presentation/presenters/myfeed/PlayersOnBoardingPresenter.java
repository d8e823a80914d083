/*
 * Presenter for the players screen in the onboarding flow, bound to OnBoardingRouter and scoped to
 * a single fragment.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;

@FragmentScope
public class PlayersOnBoardingPresenter extends PlayersBasePresenter<OnBoardingRouter> {

    @Inject
    public PlayersOnBoardingPresenter() {
        super();
    }

}
