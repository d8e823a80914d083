/*
 * Chooses the root screen from the interactor's Boolean answer and always produces one. On each
 * subscription, decide runs the interactor and emits one set-root operation for each Boolean it
 * delivers. Each interactor run is kept in a shared set that onStop clears.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.os.Bundle;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.fragments.FragmentFactories;
import ru.vellavio.championat.presentation.navigation.BaseRouter;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

@FragmentScope
public class DefaultDecisionStrategy implements DecisionStrategy {

    @Inject
    public DefaultDecisionStrategy() {
    }

    @Inject
    HasMyFeedFilterInteractor hasMyFeedFilterInteractor;

    /**
     * clear unsubscribes every held interactor run but leaves the set usable for later decisions.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        subscriptions.clear();
    }

    @Override
    public Observable<? extends BasePlatformRouter.Operation> decide(BaseRouter router, Bundle data) {
        // Nothing runs until the presenter subscribes, and each subscription starts a new
        // interactor run.
        return Observable.create(new Observable.OnSubscribe<BasePlatformRouter.SetRootFragmentOperation>() {
            @Override
            public void call(final Subscriber<? super BasePlatformRouter.SetRootFragmentOperation> subscriber) {
                subscriptions.add(hasMyFeedFilterInteractor.execute(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure becomes the lentaFragmentFactory screen plus completion, so
                        // the presenter's error handler never sees interactor errors from this
                        // strategy.
                        subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.lentaFragmentFactory()));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(Boolean hasTags) {
                        // true selects the myFeedFragmentFactory screen and false the
                        // lentaFragmentFactory screen; completion is passed through from the
                        // interactor.
                        if (hasTags)
                            subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.myFeedFragmentFactory()));
                        else {
                            subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.lentaFragmentFactory()));
                        }
                    }
                }));
            }
        });
    }

}
