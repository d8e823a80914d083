/*
 * Drives the drawer header and its menu. initialize asks once for the current user, and while the
 * presenter is started a logout observer reports the user that logout leaves behind. Both paths go
 * through showUser, which keeps the latest user in a field and pushes it to the view, so the
 * header action can tell a guest from a signed-in user. onStop must follow onStart, because it
 * releases the observer id taken there along with the user query.
 */
package ru.vellavio.championat.presentation.presenters;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.model.NavigationItemType;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.views.interfaces.NavigationBlockView;

/**
 * Drawer presenter: shows the current user in the header, opens the sections and logs out.
 */
public class NavigationBlockPresenter extends Presenter<NavigationBlockView, MainRouter> {

    @Inject
    AuthLogoutInteractor authLogoutInteractor;

    @Inject
    Interactor<User, Void> getCurrentUserInteractor;

    @Inject
    HasMyFeedFilterInteractor hasMyFeedFilterInteractor;

    /**
     * Id returned by addObserver in onStart, which onStop hands back to remove that observer; a
     * second onStart without an onStop in between overwrites it.
     */
    private int logoutObserverId;

    /**
     * Starts as User.EMPTY, so before any user arrives the header action takes the guest branch.
     */
    private User user = User.EMPTY;

    @Inject
    public NavigationBlockPresenter() {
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
        getView().updateCurrentUser(currentUser);
    }

    /**
     * The header of a guest leads to the sign-in screen.
     */
    public Runnable getLogoutAction() {
        return new Runnable() {
            @Override
            public void run() {
                // Only a guest is sent to sign-in; for a signed-in user the action does nothing.
                if (user.isEmpty()) {
                    getRouter().onShowAuthorize();
                }
            }
        };
    }

    public void openSection(NavigationItemType itemType) {
        getView().navigate(itemType);
    }

    public void logout() {
        authLogoutInteractor.execute();
    }
}
