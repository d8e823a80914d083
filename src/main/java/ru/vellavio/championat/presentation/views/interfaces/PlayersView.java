/*
 * View contract for a checkable player list: it receives full or search results wrapped with
 * checked flags, and is told when a player enters or leaves the filter.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

public interface PlayersView extends BaseView {

    void inflateData(List<CheckedViewModel<Player>> data);

    void onPlayerAddedToFilter(Player player);

    void onPlayerRemovedFromFilter(Player player);

    void inflateSearchData(List<CheckedViewModel<Player>> players);
}
