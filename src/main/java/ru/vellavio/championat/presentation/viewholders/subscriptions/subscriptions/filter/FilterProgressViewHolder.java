/*
 * Holds a progress row in a filter list; bind ignores its model, so the row's look comes entirely
 * from the view passed to the constructor.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter;

import android.view.View;

import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterProgressViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class FilterProgressViewHolder extends BaseViewHolder<FilterProgressViewModel> {
    public FilterProgressViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterProgressViewModel data) {
    }
}
