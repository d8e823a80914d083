/*
 * Wires an ErrorViewHolder to its layout: bind finds the required view by resource id and sends
 * its clicks to onClickRepeat, and unbind has no fields to clear.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ErrorViewHolder$$ViewBinder<T extends ErrorViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820841, "method 'onClickRepeat'");
    // DebouncingOnClickListener drops further taps that arrive before it resets, so a burst of
    // taps gives one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRepeat();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
