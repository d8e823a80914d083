/*
 * Passes items and completion straight through, but holds back an error that arrives before the
 * first periodic tick. call wraps the child in a SerializedSubscriber and starts a periodic worker
 * tied to the child's subscription. It returns a ThrottleErrorSubscriber that receives upstream
 * events and also runs as the tick action. An early error is stored and emitted by the next tick;
 * after the first tick, errors go out at once. Example with a 2 s delay: an error at 0.5 s reaches
 * the child at 2 s, and one at 3 s is forwarded immediately.
 */
package ru.vellavio.championat.presentation.utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.observers.SerializedSubscriber;
import rx.schedulers.Schedulers;

public final class OperatorThrottleError<T> implements Observable.Operator<T, T> {
    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public OperatorThrottleError(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public OperatorThrottleError(long delay, TimeUnit unit) {
        this(delay, unit, Schedulers.computation());
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        // Serializing is needed because onNext can come from the source thread while a stored
        // error is emitted from the worker thread.
        SerializedSubscriber<T> serialized = new SerializedSubscriber<T>(child);
        Scheduler.Worker worker = scheduler.createWorker();
        child.add(worker);
        ThrottleErrorSubscriber<T> subscriber = new ThrottleErrorSubscriber<T>(
                unit.toNanos(delay >= 0 ? delay : 0), serialized);
        child.add(subscriber);
        worker.schedulePeriodically(subscriber, delay, delay, unit);

        return subscriber;
    }

    static final class ThrottleErrorSubscriber<T> extends Subscriber<T> implements Action0 {

        private final long delay;
        private final Subscriber<? super T> subscriber;
        private final AtomicLong delayed;
        private final AtomicReference<Throwable> throwable;

        public ThrottleErrorSubscriber(long delay, Subscriber<? super T> subscriber) {
            this.delay = delay;
            this.subscriber = subscriber;
            this.delayed = new AtomicLong(0);
            this.throwable = new AtomicReference<Throwable>(null);
        }

        @Override
        public void onStart() {
            // Requests everything upstream, so this operator applies no backpressure.
            request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(T t) {
            subscriber.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (delayed.get() >= delay) {
                subscriber.onError(e);
                unsubscribe();
            } else {
                throwable.set(e);
            }
        }

        @Override
        public void onCompleted() {
            subscriber.onCompleted();
            unsubscribe();
        }

        @Override
        public void call() {
            long delayedValue = delayed.get();
            // Advances by one period in nanoseconds, so after the first tick delayed equals delay
            // and onError stops storing errors.
            delayed.set(delay + delayedValue);

            Throwable throwableValue = throwable.get();
            if (throwableValue != null) {
                subscriber.onError(throwableValue);
                unsubscribe();
            }
        }
    }
}
