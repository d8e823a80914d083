/*
 * Lists subscriptions in two blocks, teams then players, each with a header followed by its sorted
 * subscriptions or by a row saying nothing is added. inflateData rebuilds the whole list, showing
 * the first four teams and putting the rest behind a show-more row. The adapter is also the
 * listener for its own holders. A show-more tap expands the hidden teams in place. A removal edits
 * the list with matching item notifications, pulls a hidden team forward to fill the gap and hands
 * the removed subscription to the outer SubscriptionsListener, which also receives add requests.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.model.subscriptions.BaseSubscriptionsViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.HeaderViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.NoAddedViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.ShowMoreViewModel;
import ru.vellavio.championat.presentation.model.subscriptions.SubscriptionViewModel;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.BaseSubscriptionViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.HeaderViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.NoAddedViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.ShowMoreViewHolder;
import ru.vellavio.championat.presentation.viewholders.subscriptions.SubscriptionViewHolder;

public class SubscriptionsAdapter extends RecyclerView.Adapter<BaseViewHolder> implements BaseSubscriptionViewHolder.SubscriptionListener, HeaderViewHolder.HeaderListener, ShowMoreViewHolder.ShowMoreListener {

    /**
     * Number of team rows shown before the rest are folded into a show-more row; players are never
     * folded.
     */
    private static final int AMOUNT_TEAMS_BEFORE_SHOW_MORE = 4;
    /**
     * One instance handed to every subscription row holder.
     */
    private final SubscriptionViewHolder.SwipeObservable swipeObservable;
    /**
     * Row view types: 1 header, 2 nothing added, 3 subscription, 4 show more. Replaced whole by
     * inflateData and edited in place by the show-more and removal handlers.
     */
    private List<BaseSubscriptionsViewModel> viewModels;
    /**
     * Optional; add and remove events are dropped while it is null.
     */
    private SubscriptionsListener subscriptionsListener;

    public SubscriptionsAdapter() {
        swipeObservable = new SubscriptionViewHolder.SwipeObservable();
        viewModels = new ArrayList<>(0);
    }

    /**
     * View type numbers match the getType values of the row models; header, subscription and
     * show-more holders report back to this adapter.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        switch (viewType) {
            case 1: // header
                holder = new HeaderViewHolder(inflater.inflate(R.layout.item_subscriptions_header, parent, false), this);
                break;
            case 2: // nothing added
                holder = new NoAddedViewHolder(inflater.inflate(R.layout.item_subscriptions_no_added, parent, false));
                break;
            case 3: // subscription
                holder = new SubscriptionViewHolder(inflater.inflate(R.layout.item_subscriptions_subscription_swipe, parent, false), swipeObservable, this);
                break;
            case 4: // show more
                holder = new ShowMoreViewHolder(inflater.inflate(R.layout.item_subscriptions_show_more, parent, false), this);
                break;
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewModels.get(position).getType();
    }

    /**
     * Subscription type 1 goes to the team block and type 2 to the player block; any other type is
     * left out. Sorting uses FilterSubscription's own ordering. With 6 teams and no players the
     * rows are: team header, four teams, show more holding two, player header, nothing added.
     */
    public void inflateData(List<FilterSubscription> filterSubscriptions) {
        List<BaseSubscriptionsViewModel> newViewModels = new ArrayList<>();
        LinkedList<BaseSubscriptionsViewModel> newShowMoreTeams = new LinkedList<>();
        List<FilterSubscription> teamSubscriptions = new ArrayList<>();
        List<FilterSubscription> playerSubscriptions = new ArrayList<>();
        for (FilterSubscription subscription : filterSubscriptions) {
            if (subscription.getType() == 1) {
                teamSubscriptions.add(subscription);
            } else if (subscription.getType() == 2) {
                playerSubscriptions.add(subscription);
            }
        }

        // team block
        newViewModels.add(new HeaderViewModel(1));

        if (!teamSubscriptions.isEmpty()) {
            Collections.sort(teamSubscriptions);
            // i is kept between the loops so the second one starts at the first team not shown.
            int i = 0;
            for (; i < AMOUNT_TEAMS_BEFORE_SHOW_MORE && i < teamSubscriptions.size(); i++) {
                newViewModels.add(new SubscriptionViewModel(teamSubscriptions.get(i)));
            }
            for (; i < teamSubscriptions.size(); i++) {
                newShowMoreTeams.add(new SubscriptionViewModel(teamSubscriptions.get(i)));
            }
            if (newShowMoreTeams.size() > 0) {
                newViewModels.add(new ShowMoreViewModel(newShowMoreTeams));
            }
        } else {
            newViewModels.add(new NoAddedViewModel(1));
        }

        // player block
        newViewModels.add(new HeaderViewModel(2));

        if (!playerSubscriptions.isEmpty()) {
            Collections.sort(playerSubscriptions);
            for (int i = 0; i < playerSubscriptions.size(); i++) {
                newViewModels.add(new SubscriptionViewModel(playerSubscriptions.get(i)));
            }
        } else {
            newViewModels.add(new NoAddedViewModel(2));
        }

        // A full change is notified because the list is replaced rather than edited.
        viewModels = newViewModels;
        notifyDataSetChanged();
    }

    /**
     * Swaps the show-more row for the teams it holds, at the same index. The removal is notified
     * before the insertion so each notification matches the list as it stands at that moment.
     */
    @Override
    public void onShowMore() {
        int indexShowMore = findShowMoreIndex();
        if (indexShowMore >= 0) {
            ShowMoreViewModel showMoreViewModel = (ShowMoreViewModel) viewModels.get(indexShowMore);
            LinkedList<BaseSubscriptionsViewModel> subscriptions = showMoreViewModel.getSubscriptionsViewModels();
            viewModels.remove(indexShowMore);
            notifyItemRemoved(indexShowMore);
            viewModels.addAll(indexShowMore, subscriptions);
            notifyItemRangeInserted(indexShowMore, subscriptions.size());
        }
    }

    @Override
    public void onAddSubscription(int subscriptionType) {
        if (subscriptionsListener != null) {
            subscriptionsListener.onAddSubscription(subscriptionType);
        }
    }

    /**
     * Works in three steps: drop the row, refill the team block from the hidden teams, then add a
     * nothing-added row in the same place if no subscription of that type is left. Only
     * subscription rows (type 3) reach the outer listener.
     */
    @Override
    public void onRemoveSubscription(int adapterPosition) {
        BaseSubscriptionsViewModel viewModel = viewModels.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        if (viewModel.getType() == 3 && viewModel.getSubscriptionType() == 1) {
            pullSubscriptionFromShowMore();
        }
        if (viewModel.getType() == 3 && subscriptionsListener != null) {
            SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) viewModel;
            subscriptionsListener.onRemoveSubscription(subscriptionViewModel.getFilterSubscription());
        }
        // Checked after the refill, so a team pulled from show-more counts and no placeholder is
        // added.
        if (!hasSubscription(viewModel.getSubscriptionType())) {
            viewModels.add(adapterPosition, new NoAddedViewModel(viewModel.getSubscriptionType()));
            notifyItemInserted(adapterPosition);
        }
    }

    public void setSubscriptionsListener(SubscriptionsListener subscriptionsListener) {
        this.subscriptionsListener = subscriptionsListener;
    }

    /**
     * Moves the first hidden team to the show-more row's index, just before that row. When it was
     * the last hidden team, the show-more row is removed first and the team takes its place.
     * Example: header at 0, teams at 1 to 4, show more at 5 holding two. Removing the team at 2
     * leaves show more at 4; the pulled team goes to 4 and show more moves to 5, holding one.
     */
    private void pullSubscriptionFromShowMore() {
        int indexShowMore = findShowMoreIndex();
        if (indexShowMore >= 0) {
            ShowMoreViewModel showMoreViewModel = (ShowMoreViewModel) viewModels.get(indexShowMore);
            LinkedList<BaseSubscriptionsViewModel> subscriptions = showMoreViewModel.getSubscriptionsViewModels();
            // pollFirst gives null on an empty list, so then the show-more row is only removed and
            // nothing is inserted.
            BaseSubscriptionsViewModel subscriptionViewModel = subscriptions.pollFirst();
            if (subscriptions.isEmpty()) {
                viewModels.remove(indexShowMore);
                notifyItemRemoved(indexShowMore);
            }
            if (subscriptionViewModel != null) {
                viewModels.add(indexShowMore, subscriptionViewModel);
                notifyItemInserted(indexShowMore);
            }
        }
    }

    /**
     * Index of the first show-more row, or -1 when there is none.
     */
    private int findShowMoreIndex() {
        for (int i = 0; i < viewModels.size(); i++) {
            BaseSubscriptionsViewModel viewModel = viewModels.get(i);
            if (viewModel.getType() == 4) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when any subscription row of the given subscription type is still in the list.
     */
    private boolean hasSubscription(int subscriptionType) {
        for (int i = 0; i < viewModels.size(); i++) {
            BaseSubscriptionsViewModel viewModel = viewModels.get(i);
            if (viewModel.getType() == 3 && viewModel.getSubscriptionType() == subscriptionType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Implemented by the owner of this adapter to receive add requests and each subscription
     * removed from the list.
     */
    public interface SubscriptionsListener {
        void onAddSubscription(int subType);

        void onRemoveSubscription(FilterSubscription filterSubscription);
    }
}
