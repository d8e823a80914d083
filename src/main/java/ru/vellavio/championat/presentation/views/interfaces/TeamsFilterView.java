/*
 * A filter view that shows a list of teams.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.Team;

public interface TeamsFilterView extends BaseView {

    void showTeams(List<Team> teams);
}
