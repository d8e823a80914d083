/*
 * A presenter with no state or behaviour of its own: its injected constructor and all three
 * lifecycle hooks are empty, so everything comes from the Presenter base.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.OlympicView;

public class OlympicPresenter extends Presenter<OlympicView, MainRouter> {

    @Inject
    public OlympicPresenter() {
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
