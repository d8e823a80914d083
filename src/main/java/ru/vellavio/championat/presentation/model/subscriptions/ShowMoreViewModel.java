/*
 * Row of view type SHOW_MORE that carries a list of other subscription view models; the list
 * reference is stored and returned as passed in, not copied.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

import java.util.LinkedList;

public class ShowMoreViewModel extends BaseSubscriptionsViewModel {
    private final LinkedList<BaseSubscriptionsViewModel> subscriptionsViewModels;

    public ShowMoreViewModel(final LinkedList<BaseSubscriptionsViewModel> subscriptionsViewModels) {
        this.subscriptionsViewModels = subscriptionsViewModels;
    }

    @Override
    public int getSubscriptionType() {
        // Fixed at 1 regardless of the items in the list.
        return 1;
    }

    @Override
    public int getType() {
        return SubscriptionsViewType.SHOW_MORE;
    }

    public LinkedList<BaseSubscriptionsViewModel> getSubscriptionsViewModels() {
        return subscriptionsViewModels;
    }
}
