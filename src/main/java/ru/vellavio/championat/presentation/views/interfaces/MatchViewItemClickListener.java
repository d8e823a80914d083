/*
 * Callback invoked with the Match whose view was clicked.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.match.Match;

public interface MatchViewItemClickListener {

    void onMatchViewClicked(Match match);

}
