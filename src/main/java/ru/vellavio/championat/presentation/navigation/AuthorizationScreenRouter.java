/*
 * Single navigation callback that asks the implementer to show the authorization screen.
 */
package ru.vellavio.championat.presentation.navigation;

public interface AuthorizationScreenRouter {
    void onShowAuthorize();
}
