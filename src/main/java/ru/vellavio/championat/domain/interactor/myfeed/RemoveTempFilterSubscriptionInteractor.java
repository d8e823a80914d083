/*
 * Removes one temporary filter subscription from transaction txId. The DAO is picked by the
 * subscription's own type, so filterSubscription must be non-null. The stream emits nothing and
 * completes once removal is done, on the base class's single thread.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RemoveTempFilterSubscriptionInteractor extends TempFilterSubscriptionsInteractor<Void, RemoveTempFilterSubscriptionInteractor.Parameter> {

    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        public final FilterSubscription filterSubscription;

        public Parameter(long txId, FilterSubscription filterSubscription) {
            super(txId);
            this.filterSubscription = filterSubscription;
        }
    }

    private final LocalRepository localRepository;

    public RemoveTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override public void call(Subscriber<? super Void> subscriber) {
                FilterSubscription fs = parameter.filterSubscription;
                LocalRepository.FilterSubscriptionsDao temp = localRepository.getTempFilterSubscriptionsDao(fs.getType(), parameter.txId);
                temp.remove(fs);
                subscriber.onCompleted();
            }
        });
    }

}
