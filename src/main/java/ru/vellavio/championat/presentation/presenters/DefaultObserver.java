package ru.vellavio.championat.presentation.presenters;

import rx.Observer;

/**
 * Observer that ignores every event; presenters override only the callbacks they need.
 */
public class DefaultObserver<T> implements Observer<T> {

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
