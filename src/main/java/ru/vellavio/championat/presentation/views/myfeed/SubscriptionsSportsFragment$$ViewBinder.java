/*
 * Looks up the view with the recyclerView id in the given source, failing if that view is absent,
 * and assigns it to the fragment's recyclerView field. unbind clears the field again.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.view.View;

import butterknife.ButterKnife;

public class SubscriptionsSportsFragment$$ViewBinder<T extends SubscriptionsSportsFragment> implements ButterKnife.ViewBinder<T> {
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
