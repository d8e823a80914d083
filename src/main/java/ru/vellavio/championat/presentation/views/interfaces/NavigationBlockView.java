/*
 * A navigation block contract that refreshes the shown User and navigates to a given
 * NavigationItemType.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.model.NavigationItemType;

public interface NavigationBlockView extends BaseView {

    void updateCurrentUser(User user);

    void navigate(NavigationItemType itemType);

}
