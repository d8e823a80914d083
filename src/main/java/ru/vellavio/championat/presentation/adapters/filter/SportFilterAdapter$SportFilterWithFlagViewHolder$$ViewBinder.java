/*
 * Extends the base holder binding with the checkbox field for SportFilterWithFlagViewHolder.
 */
package ru.vellavio.championat.presentation.adapters.filter;

import android.support.design.R;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

public class SportFilterAdapter$SportFilterWithFlagViewHolder$$ViewBinder<T extends SportFilterAdapter.SportFilterWithFlagViewHolder> extends SportFilterAdapter$BaseSportViewHolder$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T holder, Object source) {
        // The base bind runs first, so title, count, picture and click wiring are in place before
        // the checkbox.
        super.bind(finder, holder, source);
        View view;
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        holder.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind(T holder) {
        // Clears the base fields first, then the checkbox.
        super.unbind(holder);
        holder.checkbox = null;
    }
}
