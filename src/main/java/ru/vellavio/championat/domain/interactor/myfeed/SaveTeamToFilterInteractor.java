/*
 * Adds the Team passed as the parameter to the locally stored team filter when the returned
 * Observable is subscribed. It signals success only by completing and emits no items.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.Subscriber;

public class SaveTeamToFilterInteractor extends Interactor<Void, Team>{

    private final LocalRepository localRepository;

    public SaveTeamToFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }


    @Override
    protected Observable<Void> buildObservable() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // A failed save goes to onError. The return stops onCompleted from firing too,
                // since a subscriber must get exactly one terminal event.
                try {
                    localRepository.saveTeamToFilter(parameter);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onCompleted();
            }
        });
    }
}
