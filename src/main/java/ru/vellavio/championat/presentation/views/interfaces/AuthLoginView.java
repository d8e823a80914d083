/*
 * A login view that extends the social auth view with captcha drawing, starting and stopping a
 * captcha flow, and errors for a wrong password or a failed captcha load.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.auth.Captcha;

public interface AuthLoginView extends AuthSocialView {

    void drawCaptcha(Captcha captcha);

    void startCaptchaFlow();

    void stopCaptchaFlow();

    void incorrectPassword();

    void handleCaptchaLoadingError();
}
