/*
 * Requests a Twitter token string from the repository. It takes no input, so its parameter type is
 * Void and the repository call gets no arguments.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class TwitterTokenInteractor extends Interactor<String, Void> {

    private final RamblerIdRepository ramblerIdRepository;

    public TwitterTokenInteractor(RamblerIdRepository ramblerIdRepository) {
        this.ramblerIdRepository = ramblerIdRepository;
    }

    @Override
    protected Observable<String> buildObservable() {
        return ramblerIdRepository.twitterToken();
    }
}
