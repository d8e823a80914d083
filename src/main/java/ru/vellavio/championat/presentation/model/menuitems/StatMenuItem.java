/*
 * Menu item pairing a title with a sport and a tour type. Both are public mutable fields, set in
 * the constructor without checks.
 */
package ru.vellavio.championat.presentation.model.menuitems;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.TourType;

public class StatMenuItem extends BaseMenuItem {
    public Sport sport;
    public TourType tourType;

    public StatMenuItem(String title, Sport sport, TourType tourType) {
        super(title);
        this.sport = sport;
        this.tourType = tourType;
    }
}
