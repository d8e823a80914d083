/*
 * Builds the login form, a captcha block that stays hidden until the presenter asks for it, and
 * one button per SocialNetworkEnum constant. login() packs the typed login and password and, when
 * a captcha is held, its pass id with the typed answer into LoginParams for the presenter. The
 * presenter drives the captcha: startCaptchaFlow shows the block and requests an image,
 * drawCaptcha stores and shows it, and stopCaptchaFlow drops it and hides the block. The captcha
 * field is the state shared by these steps and decides whether a login carries a resolved captcha.
 */
package ru.vellavio.championat.presentation.views.auth;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.model.auth.Captcha;
import ru.vellavio.championat.domain.model.auth.SocialNetworkEnum;
import ru.vellavio.championat.presentation.presenters.auth.AuthLoginPresenter;
import ru.vellavio.championat.presentation.views.interfaces.AuthLoginView;

/**
 * Sign-in with a login and a password; the captcha shows while the sign-in service asks for one. The social
 * networks open their own sign-in page (Twitter after its token is fetched).
 */
public class AuthLoginFragment extends AuthSocialFragment<AuthLoginPresenter> implements AuthLoginView {

    private EditText login;
    private EditText password;
    private TextInputLayoutEx passwordLayout;
    private View captchaLayout;
    private ImageView captchaImage;
    private EditText captchaText;
    /**
     * The captcha on screen; set by drawCaptcha and cleared by stopCaptchaFlow, and whether it is
     * null is what makes login() send or omit a ResolvedCaptcha.
     */
    private Captcha captcha;

    @Override
    protected AuthLoginPresenter createPresenter() {
        return getFragmentComponent().getAuthLoginPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_login, container, false);
        login = (EditText) view.findViewById(R.id.login);
        password = (EditText) view.findViewById(R.id.password);
        passwordLayout = (TextInputLayoutEx) view.findViewById(R.id.password_layout);
        captchaLayout = view.findViewById(R.id.captcha_layout);
        captchaImage = (ImageView) view.findViewById(R.id.captcha_image);
        captchaText = (EditText) view.findViewById(R.id.captcha_text);
        view.findViewById(R.id.login_button).setOnClickListener(v -> login());
        view.findViewById(R.id.captcha_refresh).setOnClickListener(v -> refreshCaptcha());
        LinearLayout socialNetworks = (LinearLayout) view.findViewById(R.id.social_networks);
        // One button per enum constant, labelled with the constant's name, so a constant added to
        // the enum gets a button here with no other change.
        for (final SocialNetworkEnum network : SocialNetworkEnum.values()) {
            Button button = new Button(getContext());
            button.setText(network.name());
            button.setOnClickListener(v -> openSocialNetwork(network));
            socialNetworks.addView(button);
        }
        return view;
    }

    private void login() {
        passwordLayout.setError(null);
        // With no captcha held the params carry null; otherwise the pass id of the image shown is
        // paired with whatever the user typed, which may be empty.
        AuthByLoginInteractor.LoginParams.ResolvedCaptcha resolvedCaptcha = captcha == null ? null
                : new AuthByLoginInteractor.LoginParams.ResolvedCaptcha(captcha.getPassId(), captchaText.getText().toString());
        presenter.login(new AuthByLoginInteractor.LoginParams(login.getText().toString(), password.getText().toString(), resolvedCaptcha));
    }

    private void refreshCaptcha() {
        // The request carries the typed login and the auth_captcha_width dimension converted to
        // pixels by getDimensionPixelSize, so the image width follows the screen density.
        presenter.refreshCaptcha(login.getText().toString(), getResources().getDimensionPixelSize(R.dimen.auth_captcha_width));
    }

    private void openSocialNetwork(SocialNetworkEnum network) {
        // Twitter goes through the presenter first; every other network goes straight to the
        // router's web sign-in.
        if (network == SocialNetworkEnum.twitter) {
            presenter.openTwitter();
        } else {
            presenter.getRouter().onAuthWebEvent(network);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.auth_login_title);
    }

    @Override
    public void drawCaptcha(Captcha captcha) {
        this.captcha = captcha;
        // A new image needs a new answer, so the old one is cleared.
        captchaText.setText("");
        // decodeByteArray yields null for bytes that are not an image, and setImageBitmap(null)
        // then leaves the view empty.
        captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(captcha.getImage(), 0, captcha.getImage().length));
    }

    @Override
    public void startCaptchaFlow() {
        captchaLayout.setVisibility(View.VISIBLE);
        refreshCaptcha();
    }

    @Override
    public void stopCaptchaFlow() {
        // With the captcha dropped, the next login() sends no ResolvedCaptcha.
        captcha = null;
        captchaLayout.setVisibility(View.GONE);
    }

    @Override
    public void incorrectPassword() {
        passwordLayout.setError(getString(R.string.rambler_id_login_password_error));
    }

    @Override
    public void handleCaptchaLoadingError() {
        // Only a toast is shown; the captcha block keeps its state so the user can tap refresh
        // again.
        showToast(R.string.auth_captcha_error);
    }
}
