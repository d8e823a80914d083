package ru.vellavio.championat.domain.repository;

import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.model.auth.Captcha;
import ru.vellavio.championat.domain.model.auth.User;

import rx.Observable;

/**
 * Methods that return a String emit the session id on success, which is then passed to the account
 * and prolongation calls.
 */
public interface RamblerIdRepository {
    /**
     * Нужно для регистрации пользователя.
     */
    Observable<Captcha> getCaptcha(GetCaptchaInteractor.Params params);

    /**
     * Нужно для регистрации пользователя, чтобы получить сессию.
     */
    Observable<String> createAccount(CreateAccountInteractor.CreateParams params);

    /**
     * Нужно для логина пользователя, чтобы получить сессию.
     */
    Observable<String> login(AuthByLoginInteractor.LoginParams params);

    /**
     * Нужно для логина пользователя через соцсети.
     */
    Observable<String> login(AuthBySocialInteractor.LoginParams params);

    /**
     * Нужно для регистрации пользователя через twitter, чтобы получить сессию.
     */
    Observable<String> createTwitterAccount(CreateTwitterAccountInteractor.CreateParams params);

    /**
     * Нужно для получения параметров запроса twitter авторизации.
     */
    Observable<String> twitterToken();

    /**
     * Нужно для получения информации об аккаунте.
     */
    Observable<AuthGetSourceInteractor.UserInfo> getUserAuthInfo(String sessionId);

    /**
     * Нужно для получения информации об аккаунте и его настройках.
     */
    Observable<User> getDefaultAccount(String sessionId);

    /**
     * Extends the given session; emits one null item and completes, or fails with the error.
     */
    Observable<Void> prolongateSession(String sessionId);
}
