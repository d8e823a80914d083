/*
 * Clears every stored push tag and then runs the subscription sync with local data as the master,
 * as one Observable that emits no items and only completes or fails. The clear happens on
 * subscription; the sync observable is built while this method runs but is subscribed to only
 * after the clear completes.
 */
package ru.vellavio.championat.domain.interactor.push;

import ru.vellavio.championat.domain.interactor.StatelessInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;
import rx.Observable;
import rx.Subscriber;

/**
 * Drops every stored push tag, then sends the local state to the push service.
 */
public class RemoveAllPushSubscriptionAndSyncInteractor extends StatelessInteractor<Void, Void> {

    private final LocalRepository localRepository;
    private final SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor;

    public RemoveAllPushSubscriptionAndSyncInteractor(LocalRepository localRepository, SyncPushSubscriptionsInteractor syncPushSubscriptionsInteractor) {
        this.localRepository = localRepository;
        this.syncPushSubscriptionsInteractor = syncPushSubscriptionsInteractor;
    }

    @Override
    protected Observable<Void> buildObservable(Void parameter) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    localRepository.clearPushSubscriptionTags();
                } catch (Exception e) {
                    // An error here ends the chain, so the sync never runs after a failed clear.
                    subscriber.onError(e); return;
                }
                // Completing is what lets concatWith move on to the sync.
                subscriber.onCompleted();
            }
        }).concatWith(syncPushSubscriptionsInteractor
                .buildObservable(new SyncPushSubscriptionsInteractor.Params(SyncPushSubscriptionsInteractor.Params.Master.LOCAL))
                .ignoreElements()
                .cast(Void.class));
    }
}
