/*
 * Immutable row model for a header in the subscription filter list. It always reports the HEADER
 * view type and stores which header it stands for, SELECTED or POPULAR, as an int from HeaderType.
 * Its equals and hashCode depend on that value, so two headers of the same kind count as equal.
 */
package ru.vellavio.championat.presentation.model.subscriptions.filter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class FilterHeaderViewModel implements BaseViewModel {

    private final int headerType;

    public FilterHeaderViewModel(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public int getType() {
        return FilterSubscriptionsViewType.HEADER;
    }

    public int getHeaderType() {
        return headerType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterHeaderViewModel)) return false;

        FilterHeaderViewModel that = (FilterHeaderViewModel) o;

        if (getHeaderType() != that.getHeaderType()) return false;
        return getType() == that.getType();
    }

    @Override
    public int hashCode() {
        // getType() is constant here, so only headerType separates instances. For example,
        // SELECTED hashes to 31 * 1 + 1 = 32 and POPULAR to 31 * 2 + 1 = 63.
        int result = getHeaderType();
        result = 31 * result + getType();
        return result;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HeaderType.SELECTED, HeaderType.POPULAR})
    public @interface HeaderType {
        int SELECTED = 1;
        int POPULAR = 2;
    }
}
