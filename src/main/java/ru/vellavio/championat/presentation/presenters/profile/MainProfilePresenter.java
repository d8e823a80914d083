package ru.vellavio.championat.presentation.presenters.profile;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MainProfileView;
import ru.vellavio.championat.presentation.views.profile.AboutAppFragment;
import ru.vellavio.championat.presentation.views.profile.ChangeFontFragment;

/**
 * The profile screen: shows who is signed in, signs in and out, and opens the text size and about screens.
 */
@FragmentScope
public class MainProfilePresenter extends Presenter<MainProfileView, MainRouter> {

    @Inject
    @Named("GetCurrentUserInteractor")
    GetCurrentUserInteractor getCurrentUserInteractor;

    @Inject
    @Named("GetLogoutUserInteractor")
    AuthLogoutInteractor authLogoutInteractor;

    private int logoutObserverId;
    private User user = User.EMPTY;

    @Inject
    public MainProfilePresenter() {
    }

    @Override
    public void initialize() {
        getCurrentUserInteractor.execute(new DefaultSubscriber<User>() {
            @Override
            public void onNext(User currentUser) {
                showUser(currentUser);
            }
        });
    }

    @Override
    public void onStart() {
        logoutObserverId = authLogoutInteractor.addObserver(new DefaultObserver<User>() {
            @Override
            public void onNext(User emptyUser) {
                showUser(emptyUser);
            }
        });
    }

    @Override
    public void onStop() {
        authLogoutInteractor.unsubscribe(logoutObserverId);
        getCurrentUserInteractor.unsubscribe();
    }

    private void showUser(User currentUser) {
        user = currentUser;
        view.showUser(currentUser);
    }

    public void logOut() {
        authLogoutInteractor.execute();
    }

    /** The title of a guest leads to the sign-in screen. */
    public void login() {
        if (user.isEmpty()) {
            getRouter().onShowAuthorize();
        }
    }

    public void openFontSettings() {
        getRouter().startAddBackStackOperation(ChangeFontFragment.newInstance()).complete();
    }

    /** Nothing in the tree names what this row opens. */
    public void openAction() {
    }

    public void openAboutApp() {
        getRouter().startAddBackStackOperation(AboutAppFragment.newInstance()).complete();
    }

    /** The fragment keeps the switch in the preferences; nothing in the main program reads it. */
    public void onPushStateChanged() {
    }
}
