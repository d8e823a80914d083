/*
 * Variant of the sports list presenter that navigates through MainRouter and has one instance per
 * fragment scope.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;

@FragmentScope
public class SportsTeamMainPresenter extends SportsTeamBasePresenter<MainRouter> {
    @Inject
    public SportsTeamMainPresenter() {
        super();
    }
}
