/*
 * Connects the bookmarks tab host's tab strip, pager and toolbar fields to views found in a source
 * object, and disconnects them again. bind looks up each view by its numeric id with
 * findRequiredView and assigns it through castView.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.view.View;

import butterknife.ButterKnife;

public class BookmarksTabFragment$$ViewBinder<T extends ru.vellavio.championat.presentation.views.bookmarks.BookmarksTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820922, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131820922, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131820861, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131820861, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131820743, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131820743, "field 'toolbar'");
  }

  /**
   * Only the three fields are set to null; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
  }
}
