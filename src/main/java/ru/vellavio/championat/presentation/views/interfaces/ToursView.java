/*
 * A view that is filled with tournaments, grouped into lists keyed by TourType.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.domain.model.tour.TourType;
import ru.vellavio.championat.domain.model.tour.Tournament;

public interface ToursView extends BaseView {

    void inflateData(Map<TourType, List<Tournament>> tourMap);


}
