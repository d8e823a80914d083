/*
 * Stateless row model for a progress row in the subscription filter list. Every instance reports
 * PROGRESS, so any two instances are equal and all hash to 4.
 */
package ru.vellavio.championat.presentation.model.subscriptions.filter;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public class FilterProgressViewModel implements BaseViewModel {
    @Override
    public int getType() {
        return FilterSubscriptionsViewType.PROGRESS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterProgressViewModel)) return false;

        FilterProgressViewModel that = (FilterProgressViewModel) o;

        return getType() == that.getType();

    }

    @Override
    public int hashCode() {
        return getType();
    }
}
