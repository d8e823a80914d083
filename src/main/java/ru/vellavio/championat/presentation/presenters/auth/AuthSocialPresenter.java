/*
 * Abstract presenter base for social sign-in screens. onAuthCreate shows progress and passes a
 * session id to the source interactor. On a UserInfo result, it hands the session, the user info
 * and the isReplace flag on to the router.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.presentation.navigation.AuthRouter;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;

import rx.Subscriber;

public abstract class AuthSocialPresenter<View extends AuthSocialView> extends AuthBasePresenter<View> {

    @Inject @Named("AuthGetSourceInteractor") AuthGetSourceInteractor authGetSourceInteractor;

    @Override
    public void initialize() {

    }

    /**
     * Each call, including each retry, sets the interactor parameter again before executing. A
     * repeat therefore runs with the same sessionId and isReplace.
     */
    public void onAuthCreate(final boolean isReplace, final String sessionId) {
        getView().startProgress();
        authGetSourceInteractor.updateParameter(sessionId);
        authGetSourceInteractor.execute(new Subscriber<AuthGetSourceInteractor.UserInfo>() {
            @Override
            public void onCompleted() {
                getView().stopProgress();

            }

            @Override
            public void onError(Throwable e) {
                // The runnable repeats the whole call with the original arguments; this subscriber
                // itself doesn't call stopProgress on the error path.
                handleErrorAllowingRepeat(e,new Runnable() {
                    @Override
                    public void run() {
                        onAuthCreate(isReplace,sessionId);
                    }
                });
            }

            @Override
            public void onNext(AuthGetSourceInteractor.UserInfo userInfo) {
                getRouter().onAuthCreate(isReplace,sessionId,userInfo);
            }
        });
    }
}
