/*
 * Returns the locally cached tournaments in reverse of their stored order, as one list emitted
 * once, without touching the remote repository.
 */
package ru.vellavio.championat.domain.interactor.tour;

import com.google.common.collect.Lists;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;

public class GetWatchedTourInteractor extends Interactor<List<Tournament>,Void> {

    private final LocalRepository localRepository;

    public GetWatchedTourInteractor(LocalRepository localRepository) {

        this.localRepository = localRepository;
    }

    @Override
    protected Observable<List<Tournament>> buildObservable() {
        // Lists.reverse gives a reversed view rather than a copy, so it reflects later changes to
        // the list it wraps.
        return Observable.just(Lists.reverse(localRepository.getCachedTours()));
    }
}
