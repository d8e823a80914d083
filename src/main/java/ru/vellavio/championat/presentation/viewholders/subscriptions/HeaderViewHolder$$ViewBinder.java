/*
 * Wires a HeaderViewHolder to its item view. bind stores the title view in titleTextView and sends
 * clicks on a second view to onClickAdd. unbind clears only the field and leaves the click
 * listener on the view.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HeaderViewHolder$$ViewBinder<T extends HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent under source, so a layout
    // without it breaks binding at once.
    view = finder.findRequiredView(source, 2131820837, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131820837, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131821003, "method 'onClickAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
  }
}
