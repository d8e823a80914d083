/*
 * Creates an account from a session id, account id and password. The shared AuthInteractor flow
 * then takes the login string the repository returns, loads the default account for it and stores
 * that account.
 */
package ru.vellavio.championat.domain.interactor.auth;

import com.google.common.base.Preconditions;

import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class CreateAccountInteractor extends AuthInteractor<CreateAccountInteractor.CreateParams> {

    public static class CreateParams {
        public final String sessionId;
        public final String accountId;
        public final String password;

        public CreateParams(String sessionId, String accountId, String password) {
            // A null session id throws NullPointerException here, at construction, before any
            // request is made. The account id and password are not checked.
            this.sessionId = Preconditions.checkNotNull(sessionId);
            this.accountId = accountId;
            this.password = password;
        }
    }

    public CreateAccountInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        super(ramblerIdRepository, localRepository);
    }

    @Override
    protected Observable<String> login() {
        return ramblerIdRepository.createAccount(parameter);
    }
}
