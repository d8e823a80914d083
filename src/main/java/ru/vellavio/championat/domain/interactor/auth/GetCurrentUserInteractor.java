/*
 * Wraps the repository's current-user lookup in an Observable that emits one value and then
 * completes. The read happens on each subscription, not when the observable is built, so every
 * subscriber sees the user stored at that time.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the signed-in user, or the empty user when nobody is signed in.
 */
public class GetCurrentUserInteractor extends Interactor<User, Void> {

    private final LocalRepository localRepository;

    public GetCurrentUserInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<User> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                try {
                    // Any exception from the repository, including a runtime one, reaches the
                    // subscriber as an error instead of being thrown to the caller.
                    subscriber.onNext(localRepository.getCurrentUser());
                } catch (Exception e) {
                    // The return keeps onCompleted from following onError, which the Rx contract
                    // forbids.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
