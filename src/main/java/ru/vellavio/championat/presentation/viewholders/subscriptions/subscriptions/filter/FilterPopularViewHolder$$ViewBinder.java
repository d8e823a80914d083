/*
 * Binds a FilterPopularViewHolder. bind stores the title view in titleTextView and makes the
 * container view call onClick through a debounced listener that drops rapid repeat taps. unbind
 * clears titleTextView but leaves that listener on the container.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FilterPopularViewHolder$$ViewBinder<T extends FilterPopularViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820837, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131820837, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
  }
}
