/*
 * View contract for screens that are told whether a filter is active.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface HasFilterView extends BaseView {
    void hasFilter(Boolean hasFilter);
}
