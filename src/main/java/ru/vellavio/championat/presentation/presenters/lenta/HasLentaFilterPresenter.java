package ru.vellavio.championat.presentation.presenters.lenta;

import javax.inject.Inject;
import ru.vellavio.championat.domain.interactor.lenta.HasLentaFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

public class HasLentaFilterPresenter extends Presenter<HasFilterView, MainRouter> {

    @Inject
    HasLentaFilterInteractor hasLentaFilterInteractor;

    @Inject
    public HasLentaFilterPresenter() {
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
