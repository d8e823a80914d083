/*
 * Clears temporary filter subscriptions in transaction txId for one type, or for every type when
 * type is null. It then publishes a removal notification through the shared notification
 * interactor. The stream emits no items and only completes.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;

import ru.vellavio.championat.domain.model.tags.SubscriptionType;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RemoveAllTempFilterSubscriptionsInteractor extends TempFilterSubscriptionsInteractor<Void, RemoveAllTempFilterSubscriptionsInteractor.Parameter> {

    public static class Parameter extends TempFilterSubscriptionsInteractor.Parameter {
        @Nullable
        public final Integer type;

        public Parameter(long txId, @Nullable Integer type) {
            super(txId);
            this.type = type;
        }
    }

    private final LocalRepository localRepository;
    private final TempFilterSubscriptionsRemovalNotificationInteractor notificationInteractor;

    public RemoveAllTempFilterSubscriptionsInteractor(LocalRepository localRepository, TempFilterSubscriptionsRemovalNotificationInteractor notificationInteractor) {
        this.localRepository = localRepository;
        this.notificationInteractor = notificationInteractor;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                for (Integer st : SubscriptionType.VALUES) {
                    // Each matching type's temporary DAO is emptied before any notification for it
                    // goes out.
                    if (parameter.type == null || st.equals(parameter.type)) {
                        LocalRepository.FilterSubscriptionsDao temp = localRepository.getTempFilterSubscriptionsDao(st, parameter.txId);
                        temp.removeAll();
                        // With a specific type, one notification carrying that type is sent per
                        // cleared type.
                        if (parameter.type != null) {
                            notificationInteractor.publish(st);
                        }
                    }
                }
                // With no type, all types are cleared first and then a single null notification is
                // sent, instead of one per type.
                if (parameter.type == null) {
                    notificationInteractor.publish(null);
                }
                subscriber.onCompleted();
            }
        });
    }

}
