/*
 * Binds and releases StatToursFragment's views. bind finds the retry layout and the
 * FloatingGroupExpandableListView in the source by id, casts each and stores it on the target,
 * failing if one is missing. unbind nulls both fields when StatToursFragment.onDestroyView calls
 * ButterKnife.unbind.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.view.View;

import butterknife.ButterKnife;

public class StatToursFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.stat.StatToursFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = (ru.vellavio.championat.presentation.controls.LayoutWithInformation) finder.castView(view, 2131820866, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, 2131820924, "field 'expandableList'");
    target.expandableList = (com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView) finder.castView(view, 2131820924, "field 'expandableList'");
  }

  @Override public void unbind(T target) {
    target.layoutWithInformation = null;
    target.expandableList = null;
  }
}
