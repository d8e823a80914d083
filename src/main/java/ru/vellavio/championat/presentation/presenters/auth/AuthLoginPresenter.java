/*
 * Drives the login screen: it logs in with a login and password, starts a Twitter sign-in through
 * the router, and loads captcha images. login inspects each failure before the shared handling. A
 * rate limit may show a wait time and switch the view into captcha mode, a wrong captcha restarts
 * captcha mode, and other errors fall through to the repeat-aware handler. A successful login
 * either closes the view or, when the user has no account id, asks the view to create an account
 * from the session id. onStop unsubscribes all three interactors.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import android.content.Context;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.interactor.auth.TwitterTokenInteractor;
import ru.vellavio.championat.domain.model.auth.Captcha;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.views.interfaces.AuthLoginView;
import ru.rambler.id.exception.IncorrectPasswordError;
import ru.rambler.id.exception.InvalidCodeError;
import ru.rambler.id.exception.RateLimitExceedError;

import rx.Subscriber;

@FragmentScope
public class AuthLoginPresenter extends AuthSocialPresenter<AuthLoginView> {

    private static final int C_FORBIDDEN = -5;
    private static final String LOGGER_TAG = "AuthLoginPresenter";


    /**
     * Used only to resolve the string and plural resources for the rate-limit and captcha
     * messages.
     */
    @Inject
    Context context;

    @Inject
    @Named("authByLoginInteractor")
    AuthByLoginInteractor authByLoginInteractor;

    @Inject
    @Named("TwitterTokenInteractor")
    TwitterTokenInteractor twitterTokenInteractor;

    @Inject
    @Named("getCaptchaInteractor")
    GetCaptchaInteractor getCaptchaInteractor;

    @Inject
    public AuthLoginPresenter() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        authByLoginInteractor.unsubscribe();
        twitterTokenInteractor.unsubscribe();
        getCaptchaInteractor.unsubscribe();
    }

    public void login(final AuthByLoginInteractor.LoginParams loginParams) {
        getView().startProgress();
        authByLoginInteractor.updateParameter(loginParams);
        authByLoginInteractor.execute(new Subscriber<User>() {
            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof RateLimitExceedError) {
                    boolean interruptErrorHandling = false;
                    RateLimitExceedError e = (RateLimitExceedError) error;
                    // The wait is cast to int for the plural lookup. For example, a wait of 30
                    // seconds selects the plural form for 30 and inserts 30 into it.
                    int secondsToWait = (int) e.getSecondsToWait();
                    // A positive wait ends handling after the toast, so no retry is offered.
                    if (secondsToWait > 0) {
                        // от нас требуется ждать некоторое время до следующей попытки логина
                        interruptErrorHandling = true;
                        String timeout = context.getResources().getQuantityString(R.plurals.seconds, secondsToWait, secondsToWait);
                        String message = context.getString(R.string.toast_auth_wait_before_retry_login, timeout);
                        getView().showToast(message);
                    }
                    // A rate limit that a captcha can lift switches the view to captcha mode and
                    // also ends handling. Otherwise captcha mode is turned off.
                    if (e.isPassableByCaptcha()) {
                        interruptErrorHandling = true;
                        getView().startCaptchaFlow();
                    } else {
                        getView().stopCaptchaFlow();
                    }
                    // Only a rate limit with neither a wait nor a captcha option reaches the
                    // generic handler below.
                    if (interruptErrorHandling) {
                        getView().stopProgress();
                        return;
                    }
                } else if (error instanceof InvalidCodeError) {
                    // A rejected captcha keeps the user in captcha mode and skips the generic
                    // handler, so no retry prompt appears.
                    String message = context.getString(R.string.toast_auth_incorrect_captcha);
                    getView().showToast(message);
                    getView().startCaptchaFlow();
                    getView().stopProgress();
                    return;
                } else if (error instanceof IncorrectPasswordError) {
                    // A wrong password leaves captcha mode and then continues to the shared
                    // handler, which this class maps to incorrectPassword.
                    getView().stopCaptchaFlow();
                }
                // Only a NetworkConnectionException stores this retry, and the closure reuses the
                // same loginParams object.
                handleErrorAllowingRepeat(error, new Runnable() {
                    @Override
                    public void run() {
                        login(loginParams);
                    }
                });
            }

            @Override
            public void onNext(User user) {
                // Без идентификатора аккаунта пользователю нужно создать аккаунт
                if (user.getAccountId() == null) {
                    view.createAccount(user.getSessionId());
                } else {
                    view.closeView();
                }
            }
        });
    }

    public void openTwitter() {
        getView().startProgress();
        twitterTokenInteractor.execute(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable error) {
                handleErrorAllowingRepeat(error, new Runnable() {
                    @Override
                    public void run() {
                        openTwitter();
                    }
                });
            }

            @Override
            public void onNext(String oauthToken) {
                // The token is handed to the router, and this presenter does nothing more with it.
                getRouter().onAuthTwitterEvent(oauthToken);
            }
        });
    }

    @Override
    public void handleError(Throwable error) {
        // This check runs before the base class's own IncorrectPasswordError branch, so the view's
        // incorrectPassword replaces the generic toast.
        if (error instanceof IncorrectPasswordError) {
            getView().stopProgress();
            getView().incorrectPassword();
        } else {
            super.handleError(error);
        }
    }

    /**
     * Получаем каптчу
     *
     * @param userLogin     логин юзера
     * @param captchaWidth  - ширина каптчи
     */

    public void refreshCaptcha(String userLogin, int captchaWidth) {
        // No progress indicator is used here. Failures are logged and reported to the view instead
        // of going through handleError.
        getCaptchaInteractor.updateParameter(new GetCaptchaInteractor.Params(userLogin, captchaWidth));
        getCaptchaInteractor.execute(new Subscriber<Captcha>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable error) {
                Log.e(LOGGER_TAG, "Failed to obtain captcha", error);
                getView().handleCaptchaLoadingError();
            }

            @Override
            public void onNext(Captcha captcha) {
                getView().drawCaptcha(captcha);
            }
        });
    }
}
