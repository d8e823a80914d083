package ru.vellavio.championat.presentation.presenters;

import java.lang.ref.WeakReference;

import rx.Subscriber;

/**
 * Subscriber, который перестает обрабатывать событие после того как weak reference в нем обнулился.
 *
 * @param <R> the type to hold a weak reference
 * @param <T> the type of item expected to be observed
 */
public class WeakSubscriber<R, T> extends Subscriber<T> {
    private final WeakReference<R> weakReference;

    protected WeakSubscriber(R reference) {
        this.weakReference = new WeakReference<>(reference);
    }

    @Override
    public final void onCompleted() {
        R reference = weakReference.get();
        if (reference != null) {
            doOnCompleted(reference);
        }
    }

    @Override
    public final void onError(Throwable e) {
        R reference = weakReference.get();
        if (reference != null) {
            doOnError(reference, e);
        }
    }

    @Override
    public final void onNext(T t) {
        R reference = weakReference.get();
        if (reference != null) {
            doOnNext(reference, t);
        }
    }

    public void doOnCompleted(R reference) {
        // no-op by default
    }

    public void doOnError(R reference, Throwable e) {
        // no-op by default
    }

    public void doOnNext(R reference, T t) {
        // no-op by default
    }
}
