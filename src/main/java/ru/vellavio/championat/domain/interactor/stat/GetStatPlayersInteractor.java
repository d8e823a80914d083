/*
 * Fetches player statistics rows for a filter object: buildObservable forwards the inherited
 * parameter to the repository and returns the repository's Observable as is, adding no caching,
 * mapping or error handling.
 */
package ru.vellavio.championat.domain.interactor.stat;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.stat.StatPlayersFilter;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class GetStatPlayersInteractor extends Interactor<List<StatPlayersVO>, StatPlayersFilter> {

    private final ChampionatRepository repository;

    public GetStatPlayersInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<StatPlayersVO>> buildObservable() {
        // The filter is read when the Observable is built, not when it is subscribed.
        return repository.getStatPlayers(parameter);
    }
}
