/*
 * Loads a photo article for one lenta item reference by handing the inherited parameter to the
 * championat repository's getPhoto.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.PhotoArticle;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class GetPhotoInteractor extends Interactor<PhotoArticle, LentaItemRef> {
    private final ChampionatRepository repository;

    public GetPhotoInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<PhotoArticle> buildObservable() {
        // The parameter is read when buildObservable runs, so the item reference must be set
        // before the observable is built.
        return repository.getPhoto(parameter);
    }
}
