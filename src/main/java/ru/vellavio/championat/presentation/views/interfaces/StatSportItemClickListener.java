/*
 * Click callbacks for a Sport item and for a Tournament item in a stat sport list.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;

public interface StatSportItemClickListener {

    void onSportItemCicked(Sport sport);

    void onTourItemClicked(Tournament tournament);

}
