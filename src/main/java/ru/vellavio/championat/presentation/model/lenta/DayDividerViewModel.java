/*
 * Lenta list entry reporting the DAY_DIVIDER view type and carrying one long date value fixed at
 * construction.
 */
package ru.vellavio.championat.presentation.model.lenta;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class DayDividerViewModel implements BaseViewModel {
    private long date;

    public DayDividerViewModel(long date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return LentaViewType.DAY_DIVIDER;
    }

    public long getDate() {
        return date;
    }
}
