/*
 * Relays subscription-type removal events through the inherited connectable publish mechanism.
 * Each published value is emitted as is. A null value is allowed, and is sent by the removal
 * interactor after clearing every type.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import android.support.annotation.Nullable;

import ru.vellavio.championat.domain.interactor.NotificationConnectableInteractor;

import rx.Observable;

public class TempFilterSubscriptionsRemovalNotificationInteractor extends NotificationConnectableInteractor<Integer, Integer> {

    @Override
    protected Observable<Integer> buildObservable(Integer subscriptionType) {
        return Observable.just(subscriptionType);
    }

    @Override
    public void publish(@Nullable Integer subscriptionType) {
        super.publish(subscriptionType);
    }

}
