/*
 * Presenter with no behaviour of its own: initialize, onStart and onStop do nothing, so it only
 * ties a BaseView to a MainRouter through the base Presenter.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public class EmbedPresenter extends Presenter<BaseView, MainRouter> {

    @Inject
    public EmbedPresenter() {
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
