/*
 * Turns the two buttons of an onboarding step into router calls. It keeps no state and does
 * nothing in its lifecycle hooks, so each press maps to exactly one SubscriptionsRouter route.
 */
package ru.vellavio.championat.presentation.presenters.onboarding;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

/**
 * Introduction to my feed: continue opens the choice of teams and players, skip leaves it.
 */
public class SubscriptionsIntroducePresenter extends Presenter<BaseView, SubscriptionsRouter> {

    @Inject
    public SubscriptionsIntroducePresenter() {
    }

    /**
     * Nothing is checked or remembered before routing, so each call asks the router again.
     */
    public void onContinue() {
        getRouter().routeToSubscriptionsTeamsAndPlayers();
    }

    public void onSkip() {
        getRouter().routeToSubscriptionsExit();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
