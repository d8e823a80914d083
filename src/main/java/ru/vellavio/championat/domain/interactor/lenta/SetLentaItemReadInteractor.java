/*
 * Marks a lenta item as read in local storage when subscribed, then completes without emitting any
 * value.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class SetLentaItemReadInteractor extends Interactor<Void, LentaItemRef> {

    private final LocalRepository localRepository;

    public SetLentaItemReadInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // The write happens at subscribe time, not when the observable is built, so
                // building without subscribing marks nothing as read.
                localRepository.setRead(parameter);
                subscriber.onCompleted();
            }
        });
    }
}
