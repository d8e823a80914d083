/*
 * Presenter for the teams-and-players subscription screen. It has no load or lifecycle work. Its
 * two click handlers each ask the router to open another subscription screen.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

@FragmentScope
public class SubscriptionsTeamsAndPlayersPresenter extends Presenter<BaseView, SubscriptionsRouter> {

    @Inject
    public SubscriptionsTeamsAndPlayersPresenter() {
    }

    @Override
    public void onStart() {
        //nothing
    }

    @Override
    public void onStop() {
        //nothing
    }

    @Override
    public void initialize() {
        //nothing
    }

    public void onTeamsClick() {
        // A teams click opens the sports subscription screen, not a teams screen. Both routes pass
        // System.currentTimeMillis(), so each click sends a different value.
        getRouter().routeToSubscriptionsSports(System.currentTimeMillis());
    }

    public void onPlayersClick() {
        getRouter().routeToSubscriptionsPlayers(System.currentTimeMillis());
    }
}
