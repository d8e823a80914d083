/*
 * A view that is filled with a list of OlympicMatch entries.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.olympic.OlympicMatch;

public interface OlympicCalendarView extends BaseView {
    void inflateData(List<OlympicMatch> data);
}
