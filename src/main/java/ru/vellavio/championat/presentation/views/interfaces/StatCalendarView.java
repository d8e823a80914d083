/*
 * A stat calendar contract with separate calls for future and past TeamMatch lists. getTourRef
 * lets the caller ask the view which tour it shows.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.tour.TourRef;

public interface StatCalendarView extends BaseView {

    void inflateFeatureCalendar(List<TeamMatch> data);

    void inflatePastCalendar(List<TeamMatch> data);

    TourRef getTourRef();
}
