/*
 * Reads the team filter saved in LocalRepository and emits it once as a list; with a Void
 * parameter type, it needs no input.
 */
package ru.vellavio.championat.domain.interactor.myfeed;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;

public class GetTeamsFilterInteractor extends Interactor<List<Team>, Void> {

    private final LocalRepository localRepository;

    public GetTeamsFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<List<Team>> buildObservable() {
        // The repository is read when buildObservable runs, not on subscribe, so every subscriber
        // to this Observable gets that same list.
        return Observable.just(localRepository.getTeamFilter());
    }
}
