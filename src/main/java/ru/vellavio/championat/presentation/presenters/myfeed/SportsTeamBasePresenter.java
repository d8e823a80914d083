/*
 * Shows a fixed choice of sports in a SportsView, without loading any data and without any start
 * or stop behaviour.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import java.util.Arrays;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportsView;

public abstract class SportsTeamBasePresenter<Router> extends Presenter<SportsView, Router> {
    public SportsTeamBasePresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void initialize() {
        // Progress is stopped before inflating because the list is fixed. The view always receives
        // football, hockey, basketball and volleyball, in that order.
        view.stopProgress();
        view.inflate(Arrays.asList(Sport.FOOTBALL, Sport.HOCKEY, Sport.BASKETBALL, Sport.VOLLEYBALL));
    }

}
