/*
 * Presenter with no behaviour: start, stop and initialize do nothing, so it only fills the
 * fragment's presenter type, typed to a multi-choice sports view and the main router.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportsMultiChoiceView;

public class EmptyPresenter extends Presenter<SportsMultiChoiceView, MainRouter> {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void initialize() {

    }
}
