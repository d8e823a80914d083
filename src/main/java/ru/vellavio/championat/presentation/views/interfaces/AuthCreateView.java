/*
 * An auth view for account creation that adds an error for a login that is already registered.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface AuthCreateView extends AuthView {

    void showLoginAlreadyRegisteredError();

}
