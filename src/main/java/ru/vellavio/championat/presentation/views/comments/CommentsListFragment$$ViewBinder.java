/*
 * Wires the comments fragment's four view fields to views found in the given source by numeric id,
 * and clears them again on unbind. Each view is fetched as a required view, then cast to the
 * field's type; the quoted text names the field in any error ButterKnife raises.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CommentsListFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.comments.CommentsListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820810, "field 'commentsList'");
    target.commentsList = finder.castView(view, 2131820810, "field 'commentsList'");
    view = finder.findRequiredView(source, 2131820809, "field 'pullToRefresh'");
    target.pullToRefresh = finder.castView(view, 2131820809, "field 'pullToRefresh'");
    view = finder.findRequiredView(source, 2131820811, "field 'commentInputView'");
    target.commentInputView = finder.castView(view, 2131820811, "field 'commentInputView'");
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
  }

  /**
   * Nulls exactly the four fields that bind set, so the fragment keeps no references to views from
   * a layout that is gone.
   */
  @Override public void unbind(T target) {
    target.commentsList = null;
    target.pullToRefresh = null;
    target.commentInputView = null;
    target.toolbar = null;
  }
}
