/*
 * Wires a SubscriptionsFragment to its inflated layout for ButterKnife. bind looks up the toolbar
 * and recycler view by id in the source and stores them in the target's fields, then attaches a
 * click handler that calls onClickDone. unbind clears the two fields again.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionsFragment$$ViewBinder<T extends SubscriptionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820925, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820925, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131820839, "method 'onClickDone'");
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onClickDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDone();
      }
    });
  }

  /**
   * The click listener stays on its view; only the fragment's field references are cleared.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.recyclerView = null;
  }
}
