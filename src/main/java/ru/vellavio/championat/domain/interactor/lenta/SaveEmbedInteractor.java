/*
 * Saves an updated media embed body through the championat repository, passing the inherited
 * parameter and adding no values of its own.
 */
package ru.vellavio.championat.domain.interactor.lenta;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;

public class SaveEmbedInteractor extends Interactor<Void, MediaBody> {

    private ChampionatRepository repository;

    public SaveEmbedInteractor(ChampionatRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<Void> buildObservable() {
        // Errors and completion from updateEmbed pass through unchanged.
        return repository.updateEmbed(parameter);
    }
}
