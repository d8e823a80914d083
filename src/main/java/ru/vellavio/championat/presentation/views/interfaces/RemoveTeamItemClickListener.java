/*
 * A callback to remove the given Team.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.tags.Team;

public interface RemoveTeamItemClickListener {
    void onRemoveTeam(Team team);
}
