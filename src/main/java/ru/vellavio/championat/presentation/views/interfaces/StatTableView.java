/*
 * A view that is filled with one StatTableVO table.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import ru.vellavio.championat.domain.model.stat.StatTableVO;

public interface StatTableView extends BaseView {
    void inflateData(StatTableVO table);
}
