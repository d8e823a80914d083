/*
 * Header row of the subscriptions list: its view type is fixed to HEADER, and it carries the
 * subscription type given to its constructor.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

public class HeaderViewModel extends BaseSubscriptionsViewModel {
    private final int subscriptionType;

    public HeaderViewModel(final int subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int getType() {
        return SubscriptionsViewType.HEADER;
    }

    @Override
    public int getSubscriptionType() {
        return subscriptionType;
    }
}
