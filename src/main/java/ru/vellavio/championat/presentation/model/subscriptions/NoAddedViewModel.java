/*
 * Row of view type NO_ADDED for the subscriptions list, carrying only the subscription type given
 * to its constructor and returning it unchanged.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

public class NoAddedViewModel extends BaseSubscriptionsViewModel {
    private final int subscriptionType;

    public NoAddedViewModel(final int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int getType() {
        return SubscriptionsViewType.NO_ADDED;
    }

    @Override
    public int getSubscriptionType() {
        return subscriptionType;
    }
}
