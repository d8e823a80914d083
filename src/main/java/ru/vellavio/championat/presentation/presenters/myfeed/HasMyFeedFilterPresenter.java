/*
 * Asks whether a my-feed filter exists and passes the answer to the view. initialize shows
 * progress and runs the interactor. onNext forwards each Boolean to hasFilter, onCompleted stops
 * progress, and errors go to handleErrorAsToast. onStop unsubscribes the interactor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

import rx.Subscriber;

@FragmentScope
public class HasMyFeedFilterPresenter extends Presenter<HasFilterView, MainRouter> {

    @Inject
    @Named("hasMyFeedFilterInteractor")
    HasMyFeedFilterInteractor hasMyFeedFilterInteractor;

    @Inject
    public HasMyFeedFilterPresenter() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        hasMyFeedFilterInteractor.unsubscribe();
    }

    @Override
    public void initialize() {
        view.startProgress();
        // A plain Subscriber is used here, not a SafeSubscriber. This class calls stopProgress
        // only on completion, and an error is handled solely by handleErrorAsToast.
        hasMyFeedFilterInteractor.execute(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                view.stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                handleErrorAsToast(e);
            }

            @Override
            public void onNext(Boolean hasFilter) {
                view.hasFilter(hasFilter);
            }
        });

    }
}
