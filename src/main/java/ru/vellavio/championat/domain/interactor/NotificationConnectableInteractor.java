/*
 * Fans each published event out to the observers registered at that moment. publish builds a fresh
 * stream from the event, doing the work on the job scheduler and delivering on the UI scheduler.
 * It subscribes every observer before connecting so none misses early items, and records each
 * observer's subscription under its id. unsubscribe removes the observer and cancels its recorded
 * subscription.
 */
package ru.vellavio.championat.domain.interactor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public abstract class NotificationConnectableInteractor<ResultType, EventType> {

    /**
     * Shared across all instances; the first id handed out is 1.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private final Map<Integer, Observer<ResultType>> observers = new HashMap<>();
    /**
     * Holds only the subscription from the most recent publish for each id, since put replaces the
     * earlier entry.
     */
    private final Map<Integer, Subscription> subscriptions = new HashMap<>();

    private Scheduler jobScheduler = Schedulers.computation();
    private Scheduler uiScheduler = AndroidSchedulers.mainThread();

    public int subscribe(final Observer<ResultType> observer) {
        final int observerId = SEQUENCE.incrementAndGet();
        observers.put(observerId, observer);
        return observerId;
    }

    public void unsubscribe(final int observerId) {
        observers.remove(observerId);
        cancelSubscription(observerId);
    }

    private void cancelSubscription(final int observerId) {
        final Subscription subscription = subscriptions.remove(observerId);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void publish(final EventType event) {
        final ConnectableObservable<ResultType> connectableObservable = buildObservable(event)
                .subscribeOn(getJobScheduler())
                .observeOn(getUiScheduler())
                .publish();

        // Observers added after this loop, or after publish returns, receive nothing from this
        // event.
        for (final Map.Entry<Integer, Observer<ResultType>> entry : observers.entrySet()) {
            final Integer observerId = entry.getKey();
            final Observer<ResultType> observer = entry.getValue();

            final Subscription subscription = connectableObservable.subscribe(observer);

            subscriptions.put(observerId, subscription);
        }

        // The connection is not stored, so the stream for this event can only be stopped through
        // the per-observer subscriptions.
        connectableObservable.connect();
    }

    protected abstract Observable<ResultType> buildObservable(final EventType event);

    protected Scheduler getJobScheduler() {
        return jobScheduler;
    }

    public void setJobScheduler(final Scheduler jobScheduler) {
        this.jobScheduler = jobScheduler;
    }

    protected Scheduler getUiScheduler() {
        return uiScheduler;
    }

    public void setUiScheduler(Scheduler uiScheduler) {
        this.uiScheduler = uiScheduler;
    }
}
