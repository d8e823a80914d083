/*
 * Loads the tournaments of a sport grouped by tour type: buildObservable passes the inherited
 * parameter to the repository, whose Observable yields a map keyed by tour type with tournament
 * lists as values.
 */
package ru.vellavio.championat.domain.interactor.tour;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class GetTourInteractor extends Interactor<Map<TourType, List<Tournament>>, Sport> {
    private final ChampionatRepository repository;

    public GetTourInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Map<TourType, List<Tournament>>> buildObservable() {
        // Any grouping comes from the repository; this class neither sorts nor filters the result.
        return repository.getTournaments(parameter);
    }
}
