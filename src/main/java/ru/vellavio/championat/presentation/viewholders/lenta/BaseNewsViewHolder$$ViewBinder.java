/*
 * Binds the views shared by every news row to BaseNewsViewHolder fields and routes two clicks. The
 * bookmark button goes to onClickBookmarked and the whole R.id.lenta_item view goes to
 * onClickLentaItem. Subclass binders call this bind and this unbind first. unbind nulls the six
 * view fields but leaves the click listeners on the views.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.vellavio.championat.R;

public class BaseNewsViewHolder$$ViewBinder<T extends BaseNewsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the bookmarked field and its click handler; the description
        // string names both so a missing-view error points at each.
        view = finder.findRequiredView(source, R.id.bookmarked, "field 'bookmarked' and method 'onClickBookmarked'");
        target.bookmarked = finder.castView(view, R.id.bookmarked, "field 'bookmarked'");
        // Debounced, so a fast double tap flips the bookmark once, not twice back to its old
        // state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBookmarked();
            }
        });
        // Each required lookup throws if its id is missing, so every news row layout needs mark,
        // title, sport, time and commentos_count.
        target.mark = finder.castView(finder.findRequiredView(source, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.sport = finder.castView(finder.findRequiredView(source, R.id.sport, "field 'sport'"), R.id.sport, "field 'sport'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.commentCount = finder.castView(finder.findRequiredView(source, R.id.commentos_count, "field 'commentCount'"), R.id.commentos_count, "field 'commentCount'");
        // The row view is only a click target, so no field keeps it.
        view = finder.findRequiredView(source, R.id.lenta_item, "method 'onClickLentaItem'");
        // Debounced like the bookmark click, so a fast double tap opens the article once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLentaItem();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.bookmarked = null;
        target.mark = null;
        target.title = null;
        target.sport = null;
        target.time = null;
        target.commentCount = null;
    }
}
