/*
 * Fetches the Olympic medal list from the repository; the Void parameter type means no input is
 * needed.
 */
package ru.vellavio.championat.domain.interactor.olympic;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.olympic.OlympicMedal;
import ru.vellavio.championat.domain.repository.OlympicRepository;

import rx.Observable;

public class OlympicMedalsInteractor extends Interactor<List<OlympicMedal>, Void> {

    private final OlympicRepository repository;

    public OlympicMedalsInteractor(OlympicRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<List<OlympicMedal>> buildObservable() {
        // The repository observable is returned unchanged, so its emissions and errors reach
        // subscribers directly.
        return repository.getOlympicMedals();
    }

}
