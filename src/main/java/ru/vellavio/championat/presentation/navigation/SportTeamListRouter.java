/*
 * Navigation callback that opens a team list for a chosen sport.
 */
package ru.vellavio.championat.presentation.navigation;

import ru.vellavio.championat.domain.model.sport.Sport;

public interface SportTeamListRouter {
    void onShowTeamListFragment(Sport sport);
}
