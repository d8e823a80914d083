package ru.vellavio.championat.presentation.presenters;

import rx.Subscriber;

/**
 * Subscriber that ignores every event; presenters override only the callbacks they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are swallowed here; subclasses that must react override this.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
