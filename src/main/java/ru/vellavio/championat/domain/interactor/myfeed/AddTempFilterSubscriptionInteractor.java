/*
 * Adds one filter subscription to a temporary transaction store and enforces the per-type limit.
 * The subscription goes into the temp store for its type and transaction id. The store is then
 * counted, and if the limit check fails the addition is undone and the error is sent to the
 * subscriber. The observable emits no items; it only completes or fails.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class AddTempFilterSubscriptionInteractor extends TempFilterSubscriptionsInteractor<Void, AddTempFilterSubscriptionInteractor.Parameter> {

    private final LocalRepository localRepository;

    public AddTempFilterSubscriptionInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                FilterSubscription fs = parameter.filterSubscription;
                LocalRepository.FilterSubscriptionsDao temp = localRepository.getTempFilterSubscriptionsDao(fs.getType(), parameter.txId);
                // The item is added before the check so that the count includes it. For example,
                // if the store already holds the maximum, adding one more exceeds the limit and
                // triggers the rollback.
                temp.add(fs);
                try {
                    Utils.checkLimit(temp.count(), fs.getType());
                } catch (FilterSubscriptionsLimitExceededException e) {
                    // Removes the item just added, so a rejected add leaves the store as it was.
                    temp.remove(fs);
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Carries the transaction id from the base parameter plus the subscription to add.
     */
    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        public final FilterSubscription filterSubscription;

        public Parameter(long txId, FilterSubscription filterSubscription) {
            super(txId);
            this.filterSubscription = filterSubscription;
        }
    }

}
