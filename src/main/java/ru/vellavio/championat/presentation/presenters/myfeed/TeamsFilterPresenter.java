/*
 * Fixes the router type of TeamsFilterBasePresenter to MainRouter so it can be injected as a
 * concrete class. All behavior is inherited.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;

@FragmentScope
public class TeamsFilterPresenter extends TeamsFilterBasePresenter<MainRouter> {

    @Inject
    public TeamsFilterPresenter() {
    }
}
