/*
 * Binds the TextView R.id.text_day to DayDividerViewHolder.dividerDayText and clears it on unbind.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class DayDividerViewHolder$$ViewBinder<T extends DayDividerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Throws when the divider layout lacks R.id.text_day.
        target.dividerDayText = finder.castView(finder.findRequiredView(source, R.id.text_day, "field 'dividerDayText'"), R.id.text_day, "field 'dividerDayText'");
    }

    @Override
    public void unbind(T target) {
        target.dividerDayText = null;
    }
}
