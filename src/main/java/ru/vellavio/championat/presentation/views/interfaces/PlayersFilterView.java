/*
 * A filter view that shows a list of players.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.Player;

public interface PlayersFilterView extends BaseView {

    void showPlayers(List<Player> data);

}
