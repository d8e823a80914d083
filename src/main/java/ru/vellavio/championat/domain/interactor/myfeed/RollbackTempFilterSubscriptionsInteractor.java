/*
 * Discards a temporary subscription transaction for one type, or for every type when type is null.
 * For each matching type it empties the temporary DAO and removes the transaction record.
 * Completion is signalled before the work starts, and failures are only logged.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;
import android.util.Log;

import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RollbackTempFilterSubscriptionsInteractor extends TempFilterSubscriptionsInteractor<Void, RollbackTempFilterSubscriptionsInteractor.Parameter> {

    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Integer type;

        public Parameter(long txId, @Nullable Integer type) {
            super(txId);
            this.type = type;
        }

    }
    private static final String LOGGER_TAG = "RollbackTempFilterSubs";

    private final LocalRepository localRepository;

    public RollbackTempFilterSubscriptionsInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override public void call(Subscriber<? super Void> subscriber) {
                // Subscribers get onCompleted before any removal runs, so they never see whether
                // the rollback succeeded.
                subscriber.onCompleted();
                // The try wraps the whole loop. The first exception stops the remaining types and
                // is logged, not passed to the subscriber.
                try {
                    for (Integer st : SubscriptionType.VALUES) {
                        if (parameter.type == null || st.equals(parameter.type)) {
                            LocalRepository.FilterSubscriptionsDao temp = localRepository.getTempFilterSubscriptionsDao(st, parameter.txId);
                            // Entries are cleared before the transaction record for the same type
                            // is removed.
                            temp.removeAll();
                            localRepository.removeTempFilterSubscriptionsTx(st, parameter.txId);
                        }
                    }
                }
                catch (Exception e) {
                    Log.e(LOGGER_TAG, "Failed to remove temp data", e);
                }
            }
        });
    }

}
