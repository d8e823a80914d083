/*
 * Follows the same decision flow as the default strategy, but falls back to the
 * introduceFragmentFactory screen. On each subscription, decide runs the given interactor and
 * turns each Boolean it emits into a set-root operation: true leads to myFeedFragmentFactory and
 * false to introduceFragmentFactory. The interactor runs are held in one set that onStop clears.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.os.Bundle;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.fragments.FragmentFactories;
import ru.vellavio.championat.presentation.navigation.BaseRouter;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionsDefaultDecisionStrategy implements DecisionStrategy {

    private final HasMyFeedFilterInteractor hasMyFeedFilterInteractor;

    /**
     * The interactor comes in through this constructor rather than by field injection, so whoever
     * builds this strategy must supply it.
     */
    public SubscriptionsDefaultDecisionStrategy(HasMyFeedFilterInteractor hasMyFeedFilterInteractor) {
        this.hasMyFeedFilterInteractor = hasMyFeedFilterInteractor;
    }

    /**
     * Shared by every decide call; clear in onStop unsubscribes all pending runs at once, and the
     * set stays usable afterwards.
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
        // Lazy: the interactor starts only when the returned stream is subscribed, once per
        // subscription.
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
                        // An interactor error becomes the introduceFragmentFactory screen followed
                        // by completion, so subscribers get a route instead of an error.
                        subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.introduceFragmentFactory()));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(Boolean hasMyFeed) {
                        if (hasMyFeed)
                            subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.myFeedFragmentFactory()));
                        else {
                            subscriber.onNext(router.startSetRootFragmentOperation(FragmentFactories.introduceFragmentFactory()));
                        }
                    }
                }));
            }
        });
    }

}
