/*
 * Signs in with a login and password, optionally with a solved captcha, by handing LoginParams to
 * the repository login call. The inherited AuthInteractor flow then loads the default account for
 * the returned login and stores it as the current user.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class AuthByLoginInteractor extends AuthInteractor<AuthByLoginInteractor.LoginParams> {

    /**
     * Immutable input for a password sign-in. resolvedCaptcha carries the pass id and answer text
     * of a solved captcha when one is sent.
     */
    public static class LoginParams {

        public LoginParams(String login, String password, ResolvedCaptcha resolvedCaptcha) {
            this.login = login;
            this.password = password;
            this.resolvedCaptcha = resolvedCaptcha;
        }

        public static class ResolvedCaptcha {
            public final String passId;
            public final String text;

            public ResolvedCaptcha(String passId, String text) {
                this.passId = passId;
                this.text = text;
            }
        }

        public final String login;
        public final String password;
        public final ResolvedCaptcha resolvedCaptcha;
    }

    public AuthByLoginInteractor(RamblerIdRepository ramblerIdRepository, LocalRepository localRepository) {
        super(ramblerIdRepository, localRepository);
    }

    @Override
    protected Observable<String> login() {
        return ramblerIdRepository.login(parameter);
    }
}
