/*
 * View contract for screens that display a list of sports.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.Sport;

public interface SportsView extends BaseView {
    void inflate(List<Sport> list);
}
