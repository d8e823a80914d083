/*
 * Fetches the statistics table for a tour reference by forwarding the inherited parameter to the
 * repository; the returned Observable is the repository's own, unaltered.
 */
package ru.vellavio.championat.domain.interactor.stat;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class GetStatTableInteractor extends Interactor<StatTableVO, TourRef> {

    private final ChampionatRepository repository;

    public GetStatTableInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<StatTableVO> buildObservable() {
        // The element type is one table object rather than a list.
        return repository.getStatTable(parameter);
    }
}
