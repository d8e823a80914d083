/*
 * Fetches a captcha for a login by passing Params to the repository and emits the Captcha it
 * returns.
 */
package ru.vellavio.championat.domain.interactor.auth;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.auth.Captcha;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

import rx.Observable;

public class GetCaptchaInteractor extends Interactor<Captcha, GetCaptchaInteractor.Params> {
    private final RamblerIdRepository ramblerIdRepository;

    public GetCaptchaInteractor(RamblerIdRepository ramblerIdRepository) {
        this.ramblerIdRepository = ramblerIdRepository;
    }

    @Override
    protected Observable<Captcha> buildObservable() {
        return ramblerIdRepository.getCaptcha(parameter);
    }

    /**
     * Immutable captcha request: the login the captcha belongs to and a width in pixels, both
     * passed to the repository as they are.
     */
    public static class Params {
        private final String login;
        /**
         * widthPx has no range check here, so zero or negative values reach the repository
         * unchanged.
         */
        private final int widthPx;

        public Params(String login, int widthPx) {
            this.login = login;
            this.widthPx = widthPx;
        }

        public String getLogin() {
            return login;
        }

        public int getWidthPx() {
            return widthPx;
        }
    }
}
