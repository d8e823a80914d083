/*
 * Finds the required container view of a TournamentViewHolder and sends its debounced clicks to
 * onClickTournament; no fields are bound, so unbind does nothing.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class TournamentViewHolder$$ViewBinder<T extends TournamentViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "method 'onClickTournament'");
    // Each click goes through DebouncingOnClickListener, which ignores further clicks that arrive
    // before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTournament();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
