/*
 * A teams screen contract that is told when a team enters or leaves the filter. It has separate
 * fills of checked team wrappers for the full list and for search results.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

public interface TeamsView extends BaseView {
    void onTeamAddedToFilter(Team team);

    void onTeamRemovedFromFilter(Team team);

    void inflateData(List<CheckedViewModel<Team>> data);

    void inflateSearchData(List<CheckedViewModel<Team>> data);

}
