/*
 * Fills a sport picker with the sports and, in the same call, the full list of tournaments.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;

public interface StatSelectSportView extends BaseView {

    void inflate(List<Sport> sports, List<Tournament> allTournaments);
}
