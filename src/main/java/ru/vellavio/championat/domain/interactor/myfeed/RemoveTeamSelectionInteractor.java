/*
 * Removes the Team passed as the parameter from the locally stored team filter when the returned
 * Observable is subscribed, then completes without emitting any item.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class RemoveTeamSelectionInteractor extends Interactor<Void, Team> {

    private final LocalRepository localRepository;

    public RemoveTeamSelectionInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }


    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // This runs on each subscription, not when buildObservable is called, so nothing
                // is removed until someone subscribes.
                localRepository.removeTeamFromFilter(parameter);
                subscriber.onCompleted();
            }
        });
    }
}
