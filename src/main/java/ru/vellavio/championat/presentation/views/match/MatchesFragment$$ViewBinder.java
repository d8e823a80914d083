/*
 * Wires the six annotated views of a MatchesFragment from a source view tree and clears them
 * again. bind looks up each view by id. The finder fails when a view is absent, and otherwise the
 * view is cast to the field's type and stored on the target. The live and today score views also
 * get click listeners that call onLiveClick and onTodayClick. unbind nulls the same six fields, so
 * the fragment keeps no widget references until the next bind.
 */
package ru.vellavio.championat.presentation.views.match;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.date.MatchesDateSwitcher;

public class MatchesFragment$$ViewBinder<T extends MatchesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only by the finder, to name the field in its error when the
    // id is not found or the cast fails.
    view = finder.findRequiredView(source, R.id.matches_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.matches_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.matches_date_switcher, "field 'dateSwitcher'");
    target.dateSwitcher = finder.castView(view, R.id.matches_date_switcher, "field 'dateSwitcher'");
    view = finder.findRequiredView(source, R.id.matches_score_live, "field 'scoreLive' and method 'onLiveClick'");
    target.scoreLive = finder.castView(view, R.id.matches_score_live, "field 'scoreLive'");
    // The listener goes on the found view, not through the field. DebouncingOnClickListener drops
    // a click that comes right after a previous one, so a fast double tap starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLiveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.matches_score_today, "field 'scoreToday' and method 'onTodayClick'");
    target.scoreToday = finder.castView(view, R.id.matches_score_today, "field 'scoreToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTodayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.matches_recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.matches_recycle_view, "field 'recyclerView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.dateSwitcher = null;
    target.scoreLive = null;
    target.scoreToday = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
