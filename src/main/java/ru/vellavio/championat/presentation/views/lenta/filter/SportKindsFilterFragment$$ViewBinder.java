/*
 * Binds SportKindsFilterFragment's recyclerView to the view found by id under source, failing with
 * the description if it is absent. unbind clears the field again.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;

import butterknife.ButterKnife;

public class SportKindsFilterFragment$$ViewBinder<T extends SportKindsFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820862, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820862, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
