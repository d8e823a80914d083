/*
 * A view that is filled with a list of OlympicMedal entries.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.olympic.OlympicMedal;

public interface OlympicMedalView extends BaseView {

    void inflateData(List<OlympicMedal> data);
}
