/*
 * Binds the match bookmark list's information layout and recycler view, using the same numeric ids
 * as the news list's binder, and nulls both fields in unbind.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.view.View;

import butterknife.ButterKnife;

public class MatchBookmarksFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.bookmarks.MatchBookmarksFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; a missing one makes findRequiredView throw.
    view = finder.findRequiredView(source, 2131820866, "field 'layoutWithInformation'");
    target.layoutWithInformation = finder.castView(view, 2131820866, "field 'layoutWithInformation'");
    view = finder.findRequiredView(source, 2131820867, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131820867, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.layoutWithInformation = null;
    target.recyclerView = null;
  }
}
