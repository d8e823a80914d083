package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.auth.User;

/**
 * The profile screen: the signed-in user, or the empty user to sign in.
 */
public interface MainProfileView extends BaseView {

    /**
     * One method serves both states, so implementations tell them apart from the user.
     */
    void showUser(User user);
}
