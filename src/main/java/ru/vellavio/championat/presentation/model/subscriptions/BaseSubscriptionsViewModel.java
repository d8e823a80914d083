/*
 * Base for subscription list items: getType gives a SubscriptionsViewType value for the row kind,
 * and getSubscriptionType gives a separate per-item number.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

import ru.vellavio.championat.presentation.model.BaseViewModel;

public abstract class BaseSubscriptionsViewModel implements BaseViewModel {
    @Override
    public abstract int getType();

    public abstract int getSubscriptionType();
}
