/*
 * Assigns the toolbar view to the fragment's toolbar field and attaches click handlers to the
 * teams area and the players area. These call onTeamsAreaClick and onPlayersAreaClick. Each of the
 * three views must exist in the source, or binding fails.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionsTeamsAndPlayersFragment$$ViewBinder<T extends SubscriptionsTeamsAndPlayersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131820933, "method 'onTeamsAreaClick'");
    // DebouncingOnClickListener drops a click that follows too soon after another, so a double tap
    // runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamsAreaClick();
      }
    });
    view = finder.findRequiredView(source, 2131820934, "method 'onPlayersAreaClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayersAreaClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared here. The click listeners stay on views that belong to the
    // destroyed view tree.
    target.toolbar = null;
  }
}
