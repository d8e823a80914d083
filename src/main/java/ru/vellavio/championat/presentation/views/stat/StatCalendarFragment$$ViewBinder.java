/*
 * Binds and releases StatCalendarFragment's views. bind finds each required view in the source by
 * its id, casts it to the field's type and stores it on the target; findRequiredView fails when
 * the view is absent. unbind sets both fields back to null.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.view.View;

import butterknife.ButterKnife;

public class StatCalendarFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.stat.StatCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820862, "field 'recyclerViewTours'");
    target.recyclerViewTours = (android.support.v7.widget.RecyclerView) finder.castView(view, 2131820862, "field 'recyclerViewTours'");
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = (ru.vellavio.championat.presentation.controls.LayoutWithInformation) finder.castView(view, 2131820866, "field 'layoutWithInformation'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewTours = null;
    target.layoutWithInformation = null;
  }
}
