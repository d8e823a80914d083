/*
 * Contract the filter presenter uses to read the screen's current sport models and to deliver
 * newly loaded ones.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.CompoundSportModel;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public interface SportFilterView extends BaseView {

    List<CompoundSportModel> getViewModel();

    void inflate(List<CompoundSportModel> data);
}
