/*
 * Fetches statistics headers for a tour reference: buildObservable hands the inherited parameter
 * straight to the repository and returns its Observable unchanged, with no caching or mapping
 * here.
 */
package ru.vellavio.championat.domain.interactor.stat;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class GetStatHeadersInteractor extends Interactor<List<StatHeader>, TourRef> {

    private final ChampionatRepository repository;

    public GetStatHeadersInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<StatHeader>> buildObservable() {
        // The parameter is read when this method runs, so whatever value is set before the call is
        // the one used.
        return repository.getStatHeaders(parameter);
    }
}
