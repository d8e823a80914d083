/*
 * Loads the Olympic matches selected by a match filter, delegating entirely to the Olympic
 * repository.
 */
package ru.vellavio.championat.domain.interactor.olympic;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.match.MatchFilter;
import ru.vellavio.championat.domain.model.olympic.OlympicMatch;
import ru.vellavio.championat.domain.repository.OlympicRepository;

import rx.Observable;

public class OlympicMatchesInteractor extends Interactor<List<OlympicMatch>, MatchFilter> {

    private final OlympicRepository repository;

    public OlympicMatchesInteractor(OlympicRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<OlympicMatch>> buildObservable() {
        // The inherited parameter, a MatchFilter, is read at build time and passed as is; no
        // filtering or mapping happens here.
        return repository.getOlympicMatches(parameter);
    }

}
