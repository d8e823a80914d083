/*
 * A callback fired with the Tournament that was clicked.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.tour.Tournament;

public interface TournamentListener {

    void onTournamentClick(Tournament tournament);
}
