/*
 * Assigns the view with the recyclerView id to the fragment's recyclerView field, failing if it is
 * absent, and clears that field on unbind.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.view.View;

import butterknife.ButterKnife;

public class StatSelectSportFragment$$ViewBinder<T extends StatSelectSportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820862, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820862, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
