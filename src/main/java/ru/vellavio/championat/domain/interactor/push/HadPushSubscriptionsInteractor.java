/*
 * Turns the repository's stored flag into a one-item Observable: each subscription reads the flag,
 * emits it and completes, or reports an error if the read throws.
 */
package ru.vellavio.championat.domain.interactor.push;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether the user has ever subscribed to a match's pushes.
 */
public class HadPushSubscriptionsInteractor extends Interactor<Boolean, Void> {

    private final LocalRepository localRepository;

    public HadPushSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The flag is read when someone subscribes, so building the observable early does
                // not freeze its value.
                try {
                    subscriber.onNext(localRepository.isHadPushSubscriptions());
                } catch (Exception e) {
                    // Returning here sends exactly one terminal event, the error, and never a
                    // completion after it.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
