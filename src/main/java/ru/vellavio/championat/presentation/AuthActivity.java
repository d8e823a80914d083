package ru.vellavio.championat.presentation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;
import ru.vellavio.championat.presentation.navigation.AuthRouter;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;
import ru.vellavio.championat.presentation.views.auth.AuthCreateFragment;
import ru.vellavio.championat.presentation.views.auth.AuthLoginFragment;
import ru.vellavio.championat.presentation.views.auth.AuthWebFragment;

/**
 * The sign-in screens (MainRouter.onShowAuthorize): the login first, then a social network's page or the account
 * creation on the back stack. A screen that signs the user in finishes it.
 */
public class AuthActivity extends BaseToolBarActivity implements AuthRouter {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        // After recreation the fragment manager restores the back stack itself, so adding the
        // login again would put a second copy on it.
        if (savedInstanceState == null) {
            showFirstFragment();
        }
    }

    @Override
    protected BasePlatformFragment getFirstFragment() {
        return new AuthLoginFragment();
    }

    /**
     * Widens the base method to public; the behaviour is the base's.
     */
    @Override
    public void showFirstFragment() {
        super.showFirstFragment();
    }

    @Override
    protected void resolveRootNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
    }

    /**
     * Back arrow on the login leaves the sign-in entirely.
     */
    @Override
    protected void onRootHomeClicked() {
        finish();
    }

    /**
     * The session has no account of this service yet: it gets one with a login and password.
     */
    @Override
    public void onAuthCreate(boolean isNewUser, String sessionId, AuthGetSourceInteractor.UserInfo userInfo) {
        // userInfo must not be null, since its display name is read here.
        startAddBackStackOperation(AuthCreateFragment.newInstance(sessionId, userInfo.displayName)).complete();
    }

    @Override
    public void onAuthWebEvent(SocialNetworkEnum socialNetwork) {
        // Networks other than Twitter need no token, so null is passed.
        startAddBackStackOperation(AuthWebFragment.newInstance(socialNetwork, null)).complete();
    }

    /**
     * Receives the token that opens Twitter's sign-in page.
     */
    @Override
    public void onAuthTwitterEvent(String oauthToken) {
        startAddBackStackOperation(AuthWebFragment.newInstance(SocialNetworkEnum.twitter, oauthToken)).complete();
    }
}
