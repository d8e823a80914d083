/*
 * Concrete teams filter presenter bound to OnBoardingRouter, with one instance per fragment scope
 * despite its name.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.OnBoardingRouter;

@FragmentScope
public class TeamsSummaryBasePresenter extends TeamsFilterBasePresenter<OnBoardingRouter> {
    @Inject
    public TeamsSummaryBasePresenter() {
        super();
    }

}
