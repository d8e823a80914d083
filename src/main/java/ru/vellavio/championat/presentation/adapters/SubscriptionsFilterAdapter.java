/*
 * Backs a subscriptions search screen with a SortedList that shows a header with popular search
 * terms, a header with the user's filter subscriptions, or a list of found subscriptions, plus an
 * optional progress row. Every model's getType() number picks its row: 1 header, 2 popular, 3
 * subscription, 4 progress. Adds and removes go through the SortedList, whose callback sends the
 * matching notify calls to this adapter. Clicks in popular and subscription rows come back through
 * the two holder listener interfaces and go on to the SubscriptionsListener, when one is set.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterHeaderViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterPopularViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterProgressViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.filter.FilterSubscriptionViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.BaseSubscriptionViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter.FilterHeaderViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter.FilterPopularViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter.FilterProgressViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.subscriptions.filter.FilterSubscriptionViewHolder;

public class SubscriptionsFilterAdapter extends RecyclerView.Adapter<BaseViewHolder> implements BaseSubscriptionViewHolder.SubscriptionListener, FilterPopularViewHolder.PopularListener {
    /**
     * Kept in the order given by SortedListAdapterCallbackImpl.compare; the callback is bound to
     * this adapter, so list changes reach the RecyclerView without explicit notify calls.
     */
    private final SortedList<BaseViewModel> viewModels;
    private SubscriptionsListener subscriptionsListener;

    public SubscriptionsFilterAdapter() {
        super();
        viewModels = new SortedList<>(BaseViewModel.class, new SortedListAdapterCallbackImpl(this), 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        // viewType comes from getItemViewType, that is, the model's getType(), so these cases must
        // match the model type numbers.
        switch (viewType) {
            case 1:
                holder = new FilterHeaderViewHolder(inflater.inflate(R.layout.item_subscriptions_search_header, parent, false));
                break;
            case 2:
                // Popular and subscription holders get this adapter as their listener, so their
                // clicks arrive in onSearch and onRemoveSubscription.
                holder = new FilterPopularViewHolder(inflater.inflate(R.layout.item_subscriptions_search_popular, parent, false), this);
                break;
            case 3:
                holder = new FilterSubscriptionViewHolder(inflater.inflate(R.layout.item_subscriptions_search_subscription, parent, false), this);
                break;
            case 4:
                holder = new FilterProgressViewHolder(inflater.inflate(R.layout.item_subscriptions_search_progress, parent, false));
                break;
            default:
                // Any type number other than 1 to 4 fails here.
                throw new IllegalArgumentException("Unknown view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(viewModels.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return viewModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public void onRemoveSubscription(int adapterPosition) {
        // The adapter position is used directly as the SortedList index, since the RecyclerView
        // shows the list in its sorted order.
        BaseViewModel baseViewModel = viewModels.get(adapterPosition);
        // Only subscription rows (type 3) are forwarded, and the cast relies on type 3 models
        // being FilterSubscriptionViewModel; with no listener set, the click is dropped.
        if ((baseViewModel.getType() == 3) && (subscriptionsListener != null)) {
            FilterSubscriptionViewModel model = (FilterSubscriptionViewModel) baseViewModel;
            subscriptionsListener.onRemoveSubscription(model.getFilterSubscription());
        }
    }

    @Override
    public void onSearch(String searchText) {
        if (subscriptionsListener != null) {
            subscriptionsListener.onSearch(searchText);
        }
    }

    public void inflatePopularFilters(List<String> popularFilter) {
        // Sized for every term plus the header; as a HashSet, terms whose models are equal
        // collapse into one row.
        Set<BaseViewModel> newViewModels = new HashSet<>(popularFilter.size() + 1);
        // The header goes into the same set, so updateViewModels keeps an equal header that is
        // already shown instead of replacing it.
        newViewModels.add(new FilterHeaderViewModel(2));

        for (String popularPlayer : popularFilter) {
            newViewModels.add(new FilterPopularViewModel(popularPlayer));
        }

        updateViewModels(newViewModels);
    }

    public void inflateFilterSubscriptions(List<FilterSubscription> filterSubscriptions) {
        Set<BaseViewModel> newViewModels = new HashSet<>(filterSubscriptions.size() + 1);
        newViewModels.add(new FilterHeaderViewModel(1));

        for (FilterSubscription filterSubscription : filterSubscriptions) {
            // Subscriptions the user already has are always shown as checked.
            newViewModels.add(new FilterSubscriptionViewModel(filterSubscription, true));
        }

        updateViewModels(newViewModels);
    }

    public void addFilterSubscription(FilterSubscription filterSubscription) {
        // If subscription rows are already shown, the new one is inserted in sorted place;
        // otherwise the screen holds popular rows or nothing, so it is rebuilt as a header plus
        // this single row.
        if (hasFilterSubscriptions()) {
            viewModels.add(new FilterSubscriptionViewModel(filterSubscription, true));
        } else {
            clear();
            inflateFilterSubscriptions(Collections.singletonList(filterSubscription));
        }
    }

    public void inflateFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> checkedFilterSubscriptions) {
        // An empty result clears everything, headers and progress row included.
        if (checkedFilterSubscriptions.isEmpty()) {
            clear();
        } else {
            // No header is added, so updateViewModels also drops any header or progress row
            // currently shown.
            Set<BaseViewModel> newViewModels = new HashSet<>(checkedFilterSubscriptions.size());

            for (CheckedViewModel<FilterSubscription> checkedModel : checkedFilterSubscriptions) {
                newViewModels.add(new FilterSubscriptionViewModel(checkedModel.getValue(), checkedModel.isChecked()));
            }

            updateViewModels(newViewModels);
        }
    }

    public void addFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> checkedFilterSubscriptions) {
        // Appends to what is shown; SortedList replaces an existing row that compares as 0 and has
        // the same hash code rather than adding a second one.
        for (CheckedViewModel<FilterSubscription> checkedModel : checkedFilterSubscriptions) {
            viewModels.add(new FilterSubscriptionViewModel(checkedModel.getValue(), checkedModel.isChecked()));
        }
    }

    public void removeFilterSubscriptions(FilterSubscription filterSubscription) {
        // SortedList finds the row through the callback's compare and areItemsTheSame, not by
        // reference, so a fresh probe model can stand in for the shown one; if nothing matches,
        // nothing is removed.
        FilterSubscriptionViewModel removeModel = new FilterSubscriptionViewModel(filterSubscription, false);
        viewModels.remove(removeModel);
    }

    public boolean hasFilterSubscriptions() {
        boolean hasSubscriptions = false;
        // Linear scan that stops at the first type 3 row; an empty list gives false.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getType() == 3) {
                hasSubscriptions = true;
                break;
            }
        }
        return hasSubscriptions;
    }

    public void setSubscriptionsListener(SubscriptionsListener subscriptionsListener) {
        this.subscriptionsListener = subscriptionsListener;
    }

    public void clear() {
        viewModels.clear();
        notifyDataSetChanged();
    }

    public void startProgress() {
        viewModels.add(new FilterProgressViewModel());
    }

    public void stopProgress() {
        // Scans from the end, where compare places progress rows, and removes only the first one
        // it finds.
        for (int i = viewModels.size() - 1; i >= 0; i--) {
            if (viewModels.get(i).getType() == 4) {
                viewModels.removeItemAt(i);
                break;
            }
        }
    }

    // Keeps items that are still present, removes the rest and adds the new ones
    private void updateViewModels(Set<BaseViewModel> newViewModels) {
        // Walks backwards so removing an item does not shift indexes still to be visited.
        // Set.remove returns true for a model already shown, which keeps the row and drops it from
        // the set. Example: shown {header, A, B}, new {header, B, C}: B and the header stay, A is
        // removed, and only C is left to add.
        for (int i = viewModels.size() - 1; i >= 0; i--) {
            if (!newViewModels.remove(viewModels.get(i))) {
                viewModels.removeItemAt(i);
            }
        }
        // Only models not already shown remain, and addAll sorts them into place.
        viewModels.addAll(newViewModels);
    }

    /**
     * Receives the subscription removals and search terms picked in the rows.
     */
    public interface SubscriptionsListener {
        void onRemoveSubscription(FilterSubscription filterSubscription);

        void onSearch(String query);
    }

    /**
     * Orders header rows first, progress rows last and subscription rows by
     * FilterSubscription.compareTo.
     */
    private static class SortedListAdapterCallbackImpl extends SortedListAdapterCallback<BaseViewModel> {
        SortedListAdapterCallbackImpl(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public int compare(BaseViewModel first, BaseViewModel second) {
            // Pairs no branch covers, such as two popular rows or a popular and a subscription
            // row, compare as 0.
            int compareResult = 0;
            if (first.getType() == 1) {
                // A header sorts before any model it is not equal to, even another header.
                compareResult = first.equals(second) ? 0 : -1;
            } else if (second.getType() == 4) {
                // Anything not equal to a progress row sorts before it.
                compareResult = first.equals(second) ? 0 : -1;
            } else if (second.getType() == 1 || first.getType() == 4) {
                // The mirror cases of the two branches above: a header as second or a progress row
                // as first puts the first model after.
                compareResult = 1;
            } else if (first.getType() == second.getType() && first.getType() == 3) {
                FilterSubscriptionViewModel modelFirst = (FilterSubscriptionViewModel) first;
                FilterSubscriptionViewModel modelSecond = (FilterSubscriptionViewModel) second;
                compareResult = modelFirst.getFilterSubscription().compareTo(modelSecond.getFilterSubscription());
            }
            return compareResult;
        }

        @Override
        public boolean areContentsTheSame(BaseViewModel oldItem, BaseViewModel newItem) {
            // Rows whose models are equal are not rebound on change.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(BaseViewModel item1, BaseViewModel item2) {
            // Row identity is decided by equal hash codes alone.
            return item1.hashCode() == item2.hashCode();
        }
    }
}
