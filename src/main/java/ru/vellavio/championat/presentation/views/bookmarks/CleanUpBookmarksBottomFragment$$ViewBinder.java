/*
 * Binds the clean-up sheet's three buttons for a target fragment. One button is kept as
 * removeReadNewsButton, and each button's clicks are routed to the matching target method. Every
 * listener is a DebouncingOnClickListener, which ignores a rapid repeat click, so one tap does not
 * start a removal twice.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.view.View;

import butterknife.ButterKnife;

public class CleanUpBookmarksBottomFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.bookmarks.CleanUpBookmarksBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the view is absent.
    view = finder.findRequiredView(source, 2131820859, "field 'removeReadNewsButton' and method 'onClickRemoveAllReadLenta'");
    target.removeReadNewsButton = finder.castView(view, 2131820859, "field 'removeReadNewsButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickRemoveAllReadLenta();
        }
      });
    // These two buttons are only wired for clicks and are not kept in fields.
    view = finder.findRequiredView(source, 2131820858, "method 'onClickRemoveAll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickRemoveAll();
        }
      });
    view = finder.findRequiredView(source, 2131820860, "method 'onClickCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClickCancel();
        }
      });
  }

  /**
   * Only the field is cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.removeReadNewsButton = null;
  }
}
