/*
 * Drives the web-based social login screen. loginSocial sends a network and token through the
 * social auth interactor, and loginTwitter sends a Twitter token and verifier through the Twitter
 * account interactor. Both show progress and offer a repeat on error. On a User result, both
 * either ask the view to create an account for the session or close the view. onStop unsubscribes
 * both interactors, and onStart starts nothing.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;

import rx.Subscriber;

@FragmentScope
public class AuthWebPresenter extends AuthSocialPresenter<AuthSocialView> {

    @Inject @Named("authBySocialInteractor") AuthBySocialInteractor authBySocialInteractor;
    @Inject @Named("CreateTwitterAccountInteractor") CreateTwitterAccountInteractor createTwitterAccountInteractor;


    @Inject
    public AuthWebPresenter() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Either login may still be running, so both are unsubscribed. Nothing re-runs a stopped
        // login on start; the caller has to invoke loginSocial or loginTwitter again.
        authBySocialInteractor.unsubscribe();
        createTwitterAccountInteractor.unsubscribe();
    }

    public void loginSocial(final SocialNetworkEnum socialNetwork, final String token) {
        getView().startProgress();

        authBySocialInteractor.updateParameter(new AuthBySocialInteractor.LoginParams(socialNetwork, token));
        authBySocialInteractor.execute(new Subscriber<User>() {

            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The repeat reruns loginSocial with the same network and token, which sets the
                // interactor parameter anew before the new attempt.
                handleErrorAllowingRepeat(e, new Runnable() {
                    @Override
                    public void run() {
                        loginSocial(socialNetwork, token);
                    }
                });
            }

            @Override
            public void onNext(User user) {
                // A null accountId means the session has no account yet, so the view gets the
                // sessionId to create one. Any non-null id closes the view.
                if(user.getAccountId() == null)
                    view.createAccount(user.getSessionId());
                else
                    view.closeView();

            }
        });
    }

    public void loginTwitter(final String authToken, final String authVerifier) {
        getView().startProgress();

        createTwitterAccountInteractor.updateParameter(new CreateTwitterAccountInteractor.CreateParams(authToken, authVerifier));
        createTwitterAccountInteractor.execute(new Subscriber<User>() {

            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The repeat reruns loginTwitter with the same token and verifier, rebuilding
                // CreateParams before executing again.
                handleErrorAllowingRepeat(e, new Runnable() {
                    @Override
                    public void run() {
                        loginTwitter(authToken, authVerifier);
                    }
                });
            }

            @Override
            public void onNext(User user) {
                // Same rule as loginSocial: no accountId leads to createAccount with the session
                // id; otherwise the view closes.
                if(user.getAccountId() == null)
                    view.createAccount(user.getSessionId());
                else
                    view.closeView();

            }
        });
    }


}
