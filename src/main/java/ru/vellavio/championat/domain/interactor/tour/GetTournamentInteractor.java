/*
 * Resolves a tournament from a tour reference, trying the local cache first and the remote
 * repository second, then writing whatever it emits back to the local cache. Cached entries pass
 * the filter only when Tournament.equals accepts the parameter, and the repository is subscribed
 * only when none pass.
 */
package ru.vellavio.championat.domain.interactor.tour;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetTournamentInteractor extends Interactor<Tournament, TourRef> {

    private final ChampionatRepository repository;
    private final LocalRepository localRepository;

    public GetTournamentInteractor(ChampionatRepository repository, LocalRepository localRepository) {

        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Tournament> buildObservable() {
        return Observable.from(localRepository.getCachedTours()).filter(new Func1<Tournament, Boolean>() {
            @Override
            public Boolean call(Tournament tournament) {
                return tournament.equals(parameter);
            }
        }).switchIfEmpty(repository.getTournament(parameter)).doOnNext(new Action1<Tournament>() {
            @Override
            public void call(Tournament tournament) {
                // This runs for cache hits too, so a tournament found in the cache is stored
                // again.
                localRepository.setCachedTours(tournament);
            }
        });
    }
}
