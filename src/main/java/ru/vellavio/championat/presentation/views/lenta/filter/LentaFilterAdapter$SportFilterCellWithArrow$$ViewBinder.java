/*
 * Adds to the base cell binding a click handler on the container view, which calls the arrow
 * cell's onContainerClick through ButterKnife's debouncing listener. Unbinding has nothing beyond
 * the inherited fields to clear.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class LentaFilterAdapter$SportFilterCellWithArrow$$ViewBinder<T extends LentaFilterAdapter.SportFilterCellWithArrow> extends LentaFilterAdapter$SportFilterCell$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.container, "method 'onContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
