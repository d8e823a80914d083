package ru.vellavio.championat.domain.interactor;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * Operator to retry the execution of a (presumably failed) operation, while introducing a delay
 * between executions.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final static String LOGGER_TAG = "RetryWithDelay";

    /**
     * Number of retries allowed after the first failure; 0 means an error is passed on at once.
     */
    private final int attempts;
    private final long delayMillis;
    /**
     * Counted across every subscription of this instance and never reset, so a shared instance
     * allows only attempts retries in total.
     */
    private int attempt;

    /**
     * Creates an {@code RetryWithDelay} operator.
     *
     * @param attempts    the number of retry attempts
     * @param delayMillis the delay between retry attempts, in milliseconds
     */
    public RetryWithDelay(final int attempts, final long delayMillis) {
        this.attempts = attempts;
        this.delayMillis = delayMillis;
        attempt = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // With attempts = 3, errors 1 to 3 are retried after the delay, and the fourth
                // error ends the stream.
                if (++attempt <= attempts) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed)
                    Log.e(
                            LOGGER_TAG,
                            String.format("Failed to complete operation; retrying... (attempt %d of %d)", attempt, attempts),
                            throwable
                    );
                    // The timer's single item triggers resubscription of the source after
                    // delayMillis.
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                } else {
                    // Emitting an error here ends the retry loop and passes the last failure
                    // downstream.
                    return Observable.error(throwable);
                }
            }
        });
    }
}
