/*
 * Drives the account creation screen. register passes the session id, login and password to the
 * create-account interactor and runs it, closing the view when a user arrives. Failures go through
 * the base class's repeat-aware handling, with an already-registered login shown as its own error.
 * onStop unsubscribes the interactor.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.auth.CreateAccountInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.views.interfaces.AuthCreateView;
import ru.rambler.id.exception.AccountAlreadyExistsError;

import rx.Subscriber;

@FragmentScope
public class AuthCreatePresenter extends AuthBasePresenter<AuthCreateView> {

    @Inject
    @Named("createAccountInteractor")
    CreateAccountInteractor createAccountInteractor;

    @Inject
    public AuthCreatePresenter() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        createAccountInteractor.unsubscribe();
    }

    public void register(final String sessionId, final String login, final String password) {
        getView().startProgress();
        // The interactor takes its input through updateParameter rather than through execute, so
        // the parameters must be set first.
        createAccountInteractor.updateParameter(new CreateAccountInteractor.CreateParams(sessionId, login, password));
        createAccountInteractor.execute(new Subscriber<User>() {
            @Override
            public void onCompleted() {
                getView().stopProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The retry closure captures the same three values, so a repeat after a lost
                // connection resends the original request.
                handleErrorAllowingRepeat(e, new Runnable() {
                    @Override
                    public void run() {
                        register(sessionId, login, password);
                    }
                });
            }

            @Override
            public void onNext(User user) {
                view.closeView();
            }
        });
    }

    @Override
    public void handleError(Throwable error) {
        if (error instanceof AccountAlreadyExistsError) {
            getView().stopProgress();
            getView().showLoginAlreadyRegisteredError();
        } else {
            super.handleError(error);
        }
    }
}
