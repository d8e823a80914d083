/*
 * Binds a FilterSubscriptionViewHolder by first running the base subscription binder for the name,
 * country and photo views. It then adds the selection check box and a debounced click handler on
 * the container that calls onClick.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.presentation.viewholders.subscriptions.BaseSubscriptionViewHolder$$ViewBinder;

public class FilterSubscriptionViewHolder$$ViewBinder<T extends FilterSubscriptionViewHolder> extends BaseSubscriptionViewHolder$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Calling super first fills the inherited fields; unbind likewise clears them through super
    // before clearing its own field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131821004, "field 'selectedCheckBox'");
    target.selectedCheckBox = finder.castView(view, 2131821004, "field 'selectedCheckBox'");
    view = finder.findRequiredView(source, R.id.container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.selectedCheckBox = null;
  }
}
