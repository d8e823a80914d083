/*
 * Reports how many sports are stored in the saved lenta filter, emitting that count once.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;

public class HasLentaFilterInteractor extends Interactor<Integer, Void> {
    private final LocalRepository localRepository;

    public HasLentaFilterInteractor(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    protected Observable<Integer> buildObservable() {
        // Observable.just reads the list and takes its size while building, not on subscribe; a
        // count of zero means no sport filter is saved.
        return Observable.just(localRepository.getSportsForLentaFilter().size());
    }
}
