/*
 * Binds three views for SportsFilterFragment: the information layout, the recycler view and the
 * accept view. The accept view also gets a debounced listener that calls onAcceptClick. unbind
 * nulls all three fields but leaves that listener on its view.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SportsFilterFragment$$ViewBinder<T extends SportsFilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820917, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820917, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, 2131820862, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820862, "field 'recyclerView'");
    // This view serves as both a field and a click target, so it is looked up once and used for
    // both.
    view = finder.findRequiredView(source, 2131820916, "field 'accept' and method 'onAcceptClick'");
    target.accept = finder.castView(view, 2131820916, "field 'accept'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAcceptClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutWithInformation = null;
    target.recyclerView = null;
    target.accept = null;
  }
}
