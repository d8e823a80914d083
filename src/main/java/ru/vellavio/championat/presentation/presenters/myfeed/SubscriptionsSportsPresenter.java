/*
 * Presenter for the sports subscription screen. It has no lifecycle work and no injected fields.
 * On initialize it hands the view a fixed list of sports.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import java.util.Arrays;

import javax.inject.Inject;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsSportsView;

@FragmentScope
public class SubscriptionsSportsPresenter extends Presenter<SubscriptionsSportsView, SubscriptionsRouter> {

    @Inject
    public SubscriptionsSportsPresenter() {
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
        // The same four sports are passed in the same order on every initialize. Arrays.asList
        // returns a fixed-size list, so the view must not add or remove entries.
        view.inflate(Arrays.asList(Sport.FOOTBALL, Sport.HOCKEY, Sport.BASKETBALL, Sport.VOLLEYBALL));
    }
}
