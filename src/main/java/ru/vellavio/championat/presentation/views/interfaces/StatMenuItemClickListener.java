/*
 * Stat menu callbacks: one for a StatMenuItem tour entry and one for a click on a Tournament's
 * item layout.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.menuitems.StatMenuItem;

public interface StatMenuItemClickListener {

    void onStatTourItemClick(StatMenuItem item);

    void onItemLayoutClickListener(Tournament item);

}
