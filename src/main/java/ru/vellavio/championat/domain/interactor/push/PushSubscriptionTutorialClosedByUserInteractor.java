/*
 * Reads, and with SET first writes, the flag recording that the push tutorial has been closed,
 * emitting the flag's value once and completing. The write and the read happen on subscription,
 * inside one try block, so a failure in either becomes onError.
 */
package ru.vellavio.championat.domain.interactor.push;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * GET emits whether the user has closed the push tutorial; SET records that they have and emits
 * true.
 */
public class PushSubscriptionTutorialClosedByUserInteractor extends Interactor<Boolean, PushSubscriptionTutorialClosedByUserInteractor.Params> {

    public enum Params {
        GET, SET
    }

    private final LocalRepository localRepository;

    public PushSubscriptionTutorialClosedByUserInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        // Captured when the observable is built, so a later change to parameter does not affect an
        // observable already returned.
        final Params params = parameter;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Any value other than SET, including null, is a plain read with no write.
                    if (params == Params.SET) {
                        localRepository.setPushSubscriptionTutorialClosedByUser();
                    }
                    // After SET, the value emitted is read back from the repository rather than a
                    // constant true.
                    subscriber.onNext(localRepository.isPushSubscriptionTutorialClosedByUser());
                } catch (Exception e) {
                    // Return skips onCompleted so the subscriber gets only the error.
                    subscriber.onError(e); return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
