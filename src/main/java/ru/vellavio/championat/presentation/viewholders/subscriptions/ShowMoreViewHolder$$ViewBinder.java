/*
 * Attaches a debounced click listener to the required show-more button of a ShowMoreViewHolder,
 * calling onClickShowMore on each accepted tap. unbind has nothing to release because no fields
 * are bound.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ShowMoreViewHolder$$ViewBinder<T extends ShowMoreViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821005, "method 'onClickShowMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickShowMore();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
