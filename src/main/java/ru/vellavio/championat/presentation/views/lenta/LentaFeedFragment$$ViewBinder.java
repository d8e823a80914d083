/*
 * Fills the four view fields of a LentaFeedFragment from a source view and clears them again. bind
 * finds each view by its numeric id with findRequiredView, which fails with the given field
 * description if the view is missing, then casts it to the field's type. unbind sets every field
 * back to null.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.view.View;

import butterknife.ButterKnife;

public class LentaFeedFragment$$ViewBinder<T extends LentaFeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131821031, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131821031, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131820867, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820867, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131821032, "field 'freshNewsBubbleView'");
    target.freshNewsBubbleView = finder.castView(view, 2131821032, "field 'freshNewsBubbleView'");
    view = finder.findRequiredView(source, 2131821030, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, 2131821030, "field 'frameLayout'");
  }

  /**
   * LentaFeedFragment.onDestroyView reaches this through ButterKnife.unbind, so the view fields
   * stay null until the next bind in onCreateView.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.freshNewsBubbleView = null;
    target.frameLayout = null;
  }
}
