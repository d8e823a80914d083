/*
 * Looks up the layoutWithInformation view and the recyclerView view in the source and assigns both
 * to the fragment's fields. Binding fails if either view is missing. unbind sets both fields back
 * to null.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.view.View;

import butterknife.ButterKnife;

public class StatPlayersFragment$$ViewBinder<T extends StatPlayersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820866, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, 2131820862, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820862, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.layoutWithInformation = null;
    target.recyclerView = null;
  }
}
