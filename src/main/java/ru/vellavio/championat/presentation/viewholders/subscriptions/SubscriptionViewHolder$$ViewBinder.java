/*
 * Extends the base binder for subscription rows. bind binds the inherited fields first, then the
 * swipe layout found under the container id, and sends clicks on another view to onClickDelete.
 * unbind likewise clears the base fields before swipeLayout.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionViewHolder$$ViewBinder<T extends SubscriptionViewHolder> extends BaseSubscriptionViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first gets the base class's fields bound before this class's own lookups run.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.container, "field 'swipeLayout'");
    view = finder.findRequiredView(source, 2131821011, "method 'onClickDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickDelete();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.swipeLayout = null;
  }
}
