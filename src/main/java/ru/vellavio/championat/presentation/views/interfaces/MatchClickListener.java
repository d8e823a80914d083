/*
 * A callback fired with the Match whose view was clicked.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.match.Match;

public interface MatchClickListener {

    void onMatchViewClicked(Match match);
}
