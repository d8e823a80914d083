/*
 * Row of view type SUBSCRIPTION wrapping one FilterSubscription; its subscription type is read
 * from the wrapped object on every call rather than stored.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;

public class SubscriptionViewModel extends BaseSubscriptionsViewModel {
    private final FilterSubscription filterSubscription;

    public SubscriptionViewModel(final FilterSubscription filterSubscription) {
        this.filterSubscription = filterSubscription;
    }

    public FilterSubscription getFilterSubscription() {
        return filterSubscription;
    }

    @Override
    public int getType() {
        return SubscriptionsViewType.SUBSCRIPTION;
    }

    @Override
    public int getSubscriptionType() {
        // Needs a non-null subscription from the constructor, or this call fails.
        return filterSubscription.getType();
    }
}
