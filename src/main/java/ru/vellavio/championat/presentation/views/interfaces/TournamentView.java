/*
 * A view that is filled with one Tournament.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.tour.Tournament;

public interface TournamentView  extends BaseView{

     void inflate(Tournament tournament);

}
