/*
 * Picks the first navigation operation offered by a chain of decision strategies and runs it.
 * onStart gets the strategy list and the fallback strategy from the subclass and starts each one.
 * initialize asks the listed strategies in order with the stored Bundle, and uses the fallback
 * only when all of them return null. It then subscribes to the chosen stream and completes every
 * operation it emits. onStop stops the strategies and drops the subscription. onStart must run
 * before initialize or onStop, because both read the fields it sets.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.MoreObjects;

import java.util.Collection;
import java.util.Collections;

import ru.vellavio.championat.presentation.BasePlatformRouter;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public abstract class BaseDecidingPresenter extends Presenter<BaseView, BaseRouter> {

    /**
     * Held so that onStop can unsubscribe from a decision still running; it is null when nothing
     * is pending.
     */
    private Subscription operationSubscription;

    private Bundle data;

    private DecisionStrategy defaultDecisionStrategy;
    /**
     * Never null after onStart, because a null from the subclass is replaced by an empty list.
     */
    private Collection<? extends DecisionStrategy> decisionStrategies;

    @Override
    public void onStart() {
        defaultDecisionStrategy = getDefaultDecisionStrategy();
        decisionStrategies = MoreObjects.firstNonNull(getDecisionStrategies(), Collections.<DecisionStrategy>emptyList());

        for (DecisionStrategy strategy : decisionStrategies) {
            strategy.onStart();
        }
        defaultDecisionStrategy.onStart();
    }

    @Override
    public void onStop() {
        for (DecisionStrategy strategy : decisionStrategies) {
            strategy.onStop();
        }
        defaultDecisionStrategy.onStop();

        // This check covers an onStop that comes before any initialize, and a second onStop in a
        // row.
        if (operationSubscription != null) {
            operationSubscription.unsubscribe();
            operationSubscription = null;
        }
    }

    public void setData(@Nullable Bundle data) {
        this.data = data;
    }

    @Override
    public void initialize() {
        Observable<? extends BasePlatformRouter.Operation> operation = null;

        // The Bundle is copied to a local, so the callbacks below test the value given at this
        // call even if setData later replaces the field.
        Bundle data = this.data;

        // The first non-null answer wins. For example, with strategies [A, B] where A returns null
        // and B returns a stream, B's stream is used and the fallback is never asked.
        for (DecisionStrategy strategy : decisionStrategies) {
            operation = strategy.decide(getRouter(), data);
            if (operation != null) {
                break;
            }
        }
        if (operation == null) {
            operation = defaultDecisionStrategy.decide(getRouter(), data);
        }

        // Progress is shown only when a Bundle was given, and onCompleted hides it under the same
        // test.
        if (data != null) {
            getView().startProgress();
        }

        operationSubscription = operation.subscribe(new Subscriber<BasePlatformRouter.Operation>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            if (data != null) {
                                                                getView().stopProgress();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            handleError(e);
                                                        }

                                                        @Override
                                                        public void onNext(BasePlatformRouter.Operation operation) {
                                                            // Each emitted operation is completed at once, in
                                                            // the order the stream emits them.
                                                            operation.complete();
                                                        }
                                                    }
        );
    }

    @NonNull
    protected abstract DecisionStrategy getDefaultDecisionStrategy();

    @Nullable
    protected abstract Collection<? extends DecisionStrategy> getDecisionStrategies();

}
