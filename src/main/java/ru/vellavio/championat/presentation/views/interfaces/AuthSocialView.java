/*
 * An auth view that adds a request to create an account for an email.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface AuthSocialView extends AuthView {

    void createAccount(String email);

}
