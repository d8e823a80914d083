package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;
import ru.vellavio.championat.domain.interactor.myfeed.GetMyFeedMatchesInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MyLentaMatchesView;

public class MyLentaMatchesPresenter extends Presenter<MyLentaMatchesView, MainRouter> {

    @Inject
    GetMyFeedMatchesInteractor getMyFeedMatchesInteractor;

    @Inject
    public MyLentaMatchesPresenter() {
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
