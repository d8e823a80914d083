/*
 * Presenter whose lifecycle methods are all empty; it holds no state and adds nothing to what the
 * base Presenter gives a BaseView with a MainRouter.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public class MyFeedPresenter extends Presenter<BaseView, MainRouter> {

    @Inject
    public MyFeedPresenter() {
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
