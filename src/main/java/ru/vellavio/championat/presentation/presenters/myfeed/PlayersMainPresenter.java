/*
 * Presenter for the players screen that is bound to the main router and has one instance per
 * fragment scope.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;

@FragmentScope
public class PlayersMainPresenter extends PlayersBasePresenter<MainRouter> {
    @Inject
    public PlayersMainPresenter() {
        super();
    }
}
