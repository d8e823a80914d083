/*
 * A filter view that is told how many filters are active.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface LentaFilterView extends BaseView {
    void activeFiltersCount(int count);
}
