/*
 * Shared auth-screen callbacks to close, go back, and show a no-connection message that allows a
 * retry.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface AuthView extends BaseView {

    void closeView();

    void showNoConnectionMessageAllowingRepeat();

    void goBack();

}
