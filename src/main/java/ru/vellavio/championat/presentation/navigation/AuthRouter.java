/*
 * Navigation contract for the authorization flow. It reports a created account with its new-user
 * flag, password and user info, asks for web sign-in with a social network, reports a Twitter
 * sign-in error message, and shows the first fragment.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;

public interface AuthRouter {
    void onAuthCreate(boolean isNewUser, String password, AuthGetSourceInteractor.UserInfo userInfo);

    void onAuthWebEvent(SocialNetworkEnum socialNetwork);

    void onAuthTwitterEvent(String error);

    void showFirstFragment();
}
