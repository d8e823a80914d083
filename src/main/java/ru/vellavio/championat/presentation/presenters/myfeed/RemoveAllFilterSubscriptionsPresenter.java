package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;
import javax.inject.Inject;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public class RemoveAllFilterSubscriptionsPresenter extends Presenter<BaseView, SubscriptionsRouter> {

    @Inject
    RemoveAllTempFilterSubscriptionsInteractor removeAllTempFilterSubscriptionsInteractor;

    @Inject
    Context context;

    @Inject
    public RemoveAllFilterSubscriptionsPresenter() {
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
