/*
 * Creates an account from a Twitter OAuth token and verifier. The repository returns a login
 * string, which the inherited flow turns into the default account and stores as the current user.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class CreateTwitterAccountInteractor extends AuthInteractor<CreateTwitterAccountInteractor.CreateParams> {

    /**
     * Immutable pair of the OAuth token and the verifier. Neither value is checked for null.
     */
    public static class CreateParams {
        public final String oauthToken;
        public final String oauthVerifier;

        public CreateParams(String oauthToken, String oauthVerifier) {
            this.oauthToken = oauthToken;
            this.oauthVerifier = oauthVerifier;
        }
    }

    public CreateTwitterAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        super(ramblerIdRepository, localRepository);
    }

    @Override
    protected Observable<String> login() {
        return ramblerIdRepository.createTwitterAccount(parameter);
    }
}
