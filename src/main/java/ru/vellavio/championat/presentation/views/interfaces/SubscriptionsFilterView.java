/*
 * A subscriptions filter contract covering back navigation, a snackbar with an optional action and
 * a reset confirmation. It adds or removes single subscriptions and has separate fill and add
 * calls for current, found and popular filters.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import android.support.annotation.Nullable;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;

public interface SubscriptionsFilterView extends BaseView {

    void onBack();

    /**
     * The action is nullable, so callers may pass null with only a message.
     */
    void showSnackbar(String message, @Nullable SnackbarActionDef action);

    void showResetConfirmation();

    /**
     * Takes two ints at once, the minutes value and the count of found subscriptions.
     */
    void setCountFilterSubscriptions(int minutes, int foundFilterSubscriptions);

    void addFilterSubscription(FilterSubscription filterSubscription);

    void removeFilterSubscriptions(FilterSubscription filterSubscription);

    /**
     * Found results come as checked wrappers, while current subscriptions are passed as plain
     * FilterSubscription objects.
     */
    void addFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> filterSubscriptions);

    void inflateFilterSubscriptions(List<FilterSubscription> filterSubscriptions);

    void inflateFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> filterSubscriptions);

    /**
     * Popular filters are plain strings, not subscription objects.
     */
    void inflatePopularFilters(List<String> popularFilters);

}
