/*
 * Finds the required title text view of a FilterHeaderViewHolder by resource id, casts it into the
 * titleTextView field, and clears that field again in unbind.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FilterHeaderViewHolder$$ViewBinder<T extends FilterHeaderViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820837, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131820837, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
  }
}
