/*
 * Binds the news bookmark list's information layout and recycler view for a target fragment, and
 * nulls both fields in unbind.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.view.View;

import butterknife.ButterKnife;

public class LentaBookmarksFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.bookmarks.LentaBookmarksFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; findRequiredView throws if either is missing.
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
