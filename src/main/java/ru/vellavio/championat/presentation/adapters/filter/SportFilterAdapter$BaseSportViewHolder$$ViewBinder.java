/*
 * Wires a BaseSportViewHolder to its row: bind looks up the title, count and picture views by id,
 * stores them in the holder's fields and makes the container call onContainerClick; unbind clears
 * the three fields.
 */
package ru.vellavio.championat.presentation.adapters.filter;

import android.support.design.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SportFilterAdapter$BaseSportViewHolder$$ViewBinder<T extends SportFilterAdapter.BaseSportViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so each of
        // these ids must exist in every layout bound here.
        view = finder.findRequiredView(source, R.id.filterTitle, "field 'filterTitle'");
        holder.filterTitle = finder.castView(view, R.id.filterTitle, "field 'filterTitle'");
        view = finder.findRequiredView(source, R.id.activeFiltersCount, "field 'activeFiltersCountView'");
        holder.activeFiltersCountView = finder.castView(view, R.id.activeFiltersCount, "field 'activeFiltersCountView'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        holder.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.container, "method 'onContainerClick'");
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a fast
        // double tap gives one onContainerClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        holder.onContainerClick();
                    }
                });
    }

    @Override
    public void unbind(T holder) {
        // The container's click listener stays attached; only the field references are cleared.
        holder.filterTitle = null;
        holder.activeFiltersCountView = null;
        holder.pic = null;
    }
}
