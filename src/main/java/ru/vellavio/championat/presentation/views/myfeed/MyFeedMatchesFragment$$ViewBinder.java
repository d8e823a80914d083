/*
 * Binds the swipe layout and recycler view of a MyFeedMatchesFragment by id, failing through the
 * finder when either is missing, and nulls both fields on unbind. No click listeners are attached
 * here.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class MyFeedMatchesFragment$$ViewBinder<T extends MyFeedMatchesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.feed_swipe, "field 'swipeRefreshLayout'");
    // The description string only names the field in the finder's error message.
    view = finder.findRequiredView(source, R.id.feed_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.feed_recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
