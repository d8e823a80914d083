/*
 * Emits the locally stored player filter as a single list. Observable.just reads the repository
 * when buildObservable runs, not at subscription, so each build takes a fresh snapshot.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;

public class GetPlayersFilterInteractor extends Interactor<List<Player>, Void> {

    private final LocalRepository localRepository;

    public GetPlayersFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<List<Player>> buildObservable() {
        return Observable.just(localRepository.getPlayerFilter());
    }
}
