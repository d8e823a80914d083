/*
 * Removes the parameter player from the locally stored player filter when subscribed, then
 * completes without emitting items. Nothing runs before subscription, and each subscription
 * repeats the removal.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RemovePlayerSelectionInteractor extends Interactor<Void, Player> {

    private final LocalRepository localRepository;

    public RemovePlayerSelectionInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                localRepository.removePlayerFromFilter(parameter);
                // Completion is signalled only after the removal has returned.
                subscriber.onCompleted();
            }
        });
    }
}
