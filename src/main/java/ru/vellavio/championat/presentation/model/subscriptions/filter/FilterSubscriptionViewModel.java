/*
 * Row model for one subscription in the filter list. It wraps a FilterSubscription, which is
 * handed to the SubscriptionViewModel superclass, and adds a selected flag, while always reporting
 * the SUBSCRIPTION view type. Two rows are equal only when the flag, the type and the wrapped
 * subscription all match.
 */
package ru.vellavio.championat.presentation.model.subscriptions.filter;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.model.subscriptions.SubscriptionViewModel;

public class FilterSubscriptionViewModel extends SubscriptionViewModel {

    private final boolean isSelected;

    public FilterSubscriptionViewModel(FilterSubscription filterSubscription, boolean isSelected) {
        super(filterSubscription);
        this.isSelected = isSelected;
    }

    @Override
    public int getType() {
        return FilterSubscriptionsViewType.SUBSCRIPTION;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterSubscriptionViewModel)) return false;

        FilterSubscriptionViewModel that = (FilterSubscriptionViewModel) o;

        if (isSelected() != that.isSelected()) return false;
        if (getType() != that.getType()) return false;
        return getFilterSubscription() != null ?
                getFilterSubscription().equals(that.getFilterSubscription()) : that.getFilterSubscription() == null;

    }

    @Override
    public int hashCode() {
        // isSelected is left out of the hash. A selected row and an unselected row with the same
        // subscription therefore share a hash but compare unequal. This still keeps the
        // equals/hashCode contract, because equal rows always agree on every hashed field.
        int result = getType();
        result = 31 * result + (getFilterSubscription() != null ? getFilterSubscription().hashCode() : 0);
        return result;
    }
}
