/*
 * Tracks the profile's user in the user field, which starts as User.EMPTY. Whatever the
 * current-user query or the logout observer delivers replaces it and is also passed to the view.
 * initialize starts the query. onStart registers the logout observer and keeps its id, and onStop
 * removes that observer by the id and unsubscribes the query. The remaining methods are button
 * handlers: they navigate through the router or copy a stored preference into a push tag.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Named;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.push.PushTags;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MainProfileView;
import ru.vellavio.championat.presentation.views.profile.AboutAppFragment;
import ru.vellavio.championat.presentation.views.profile.ChangeFontFragment;

/**
 * The profile screen: shows who is signed in, signs in and out, turns the urgent-news pushes on and off, and opens the
 * text size and about screens.
 */
@FragmentScope
public class MainProfilePresenter extends Presenter<MainProfileView, MainRouter> {

    @Inject
    Context context;

    @Inject
    @Named("GetCurrentUserInteractor")
    GetCurrentUserInteractor getCurrentUserInteractor;

    @Inject
    @Named("GetLogoutUserInteractor")
    AuthLogoutInteractor authLogoutInteractor;

    /**
     * onStop needs this id to remove the same observer. Each onStart overwrites it.
     */
    private int logoutObserverId;
    /**
     * Starting empty means login treats the screen as a guest's until the query answers.
     */
    private User user = User.EMPTY;

    @Inject
    public MainProfilePresenter() {
    }

    @Override
    public void initialize() {
        // Only onNext is handled here. Errors and completion are left to DefaultSubscriber.
        getCurrentUserInteractor.execute(new DefaultSubscriber<User>() {
            @Override
            public void onNext(User currentUser) {
                showUser(currentUser);
            }
        });
    }

    @Override
    public void onStart() {
        // Registered anew on each start, so logout results reach the view only between onStart and
        // onStop.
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
        // This cancels the query started in initialize. onStart does not restart it, so after a
        // stop only the logout observer can change the user.
        getCurrentUserInteractor.unsubscribe();
    }

    private void showUser(User currentUser) {
        // The field is stored before the view is told, so login sees the same user the screen
        // shows.
        user = currentUser;
        view.showUser(currentUser);
    }

    public void logOut() {
        // No callback is passed here, so the presenter learns the outcome only through the
        // observer added in onStart.
        authLogoutInteractor.execute();
    }

    /** The title of a guest leads to the sign-in screen. */
    public void login() {
        // A tap by a signed-in user does nothing.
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

    /** The fragment has kept the switch in the preferences: the urgent-news tag follows it. */
    public void onPushStateChanged() {
        // Same preferences file and key the fragment wrote. A missing key reads as false, so the
        // tag is then switched off.
        boolean state = context.getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE).getBoolean(context.getString(R.string.push_state_key), false);
        // PushTags.setTag sends the flag on every call, even when it has not changed.
        PushTags.setTag(context.getString(R.string.local_pushwoosh_urgent_tag), state);
    }
}
