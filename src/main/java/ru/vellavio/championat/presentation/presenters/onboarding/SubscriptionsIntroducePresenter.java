package ru.vellavio.championat.presentation.presenters.onboarding;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public class SubscriptionsIntroducePresenter extends Presenter<BaseView, SubscriptionsRouter> {

    @Inject
    public SubscriptionsIntroducePresenter() {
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
