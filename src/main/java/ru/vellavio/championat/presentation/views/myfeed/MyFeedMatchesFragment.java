package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.MatchData;
import unnamed.AdapterItem;
import unnamed.MatchItem;
import unnamed.EmptyItem;
import unnamed.ErrorItem;
import unnamed.MatchItemConverter;
import unnamed.Presenter;
import unnamed.MyFeedMatchesPresenter;
import unnamed.ItemViewHolder;
import unnamed.ViewHolderFactory;
import unnamed.BaseListFragment;
import unnamed.TopScrollable;
import unnamed.RefreshState;
import unnamed.OnRepeatListener;
import unnamed.OnMatchClickListener;
import unnamed.MyFeedMatchesView;

/**
 * The matches tab of the personal feed: a flat list that scrolls to the first upcoming match after
 * each load.
 */
public class MyFeedMatchesFragment extends BaseListFragment implements TopScrollable, MyFeedMatchesView {

    public static final String TITLE = "Моя лента Матчи";

    @Bind(R.id.feed_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.feed_recycler_view)
    RecyclerView recyclerView;

    private MatchAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    protected MyFeedMatchesPresenter getPresenter() {
        return getComponent().getMyFeedMatchesPresenter();
    }

    @Override
    public String getScreenName() {
        return TITLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        OnRepeatListener onRepeatListener = new RefreshCallback();
        OnMatchClickListener clickListener = new MatchClickListener();
        MatchItemConverter converter = new MatchItemConverter();
        ViewHolderFactory holderFactory = new ViewHolderFactory(inflater, clickListener, onRepeatListener);
        adapter = new MatchAdapter(holderFactory, converter);
    }

    @Override
    protected void onSetup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myfeed_matches, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyFeedMatchesFragment.this.setRefreshState(new RefreshState(swipeRefreshLayout));
                refreshFeed();
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when there is nothing active to show or the presenter reports its data as stale.
        if (!adapter.hasActiveMatches() || ((MyFeedMatchesPresenter) presenter).isStale()) {
            ((MyFeedMatchesPresenter) presenter).loadFeed();
        }
    }

    @Override
    public void showFeedMatches(List<MatchData> matches) {
        // The spinner is stopped here since a swipe refresh ends when data arrives.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.setMatches(matches);
        // An empty result holds only the empty item, so there is no upcoming match to scroll to.
        if (!matches.isEmpty()) {
            // The index of the first match not yet started is shown 20 pixels below the top edge.
            layoutManager.scrollToPositionWithOffset(adapter.findFirstUpcomingIndex(), 20);
        }
    }

    @Override
    public boolean handleLoadError() {
        if (adapter.hasActiveMatches()) {
            return false;
        } else {
            adapter.showPlaceholder();
            return true;
        }
    }

    @Override
    public void onLoadingStarted(){
        super.onLoadingStarted();
        // Placeholder or empty items are dropped when loading starts; real matches stay during the
        // reload.
        if(!adapter.hasActiveMatches())
            adapter.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class RefreshCallback implements OnRepeatListener {

        @Override
        public void onRepeat() {
            // The presenter may already be detached when the repeat button is pressed, so the call
            // is skipped then.
            if (getAttachedPresenter() != null) {
                ((MyFeedMatchesPresenter) getAttachedPresenter()).loadFeed();
            }
        }
    }

    protected void refreshFeed() {
        ((MyFeedMatchesPresenter) presenter).loadFeed();
    }

    class MatchClickListener implements OnMatchClickListener {

        @Override
        public void onMatchClick(MatchData match) {
            if (getAttachedPresenter() != null) {
                ((MyFeedMatchesPresenter) getAttachedPresenter()).openMatch(match);
            }
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    /**
     * Holds either match items, a single EmptyItem, or a single ErrorItem; view types 2, 3 and 4
     * are treated as match items.
     */
    static class MatchAdapter extends RecyclerView.Adapter {
        private final List<AdapterItem> items = new ArrayList<>();
        private final MatchItemConverter converter;
        private final ViewHolderFactory holderFactory;

        public MatchAdapter(ViewHolderFactory holderFactory, MatchItemConverter converter) {
            this.holderFactory = holderFactory;
            this.converter = converter;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getViewType();
        }

        public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
            return holderFactory.create(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void bindHolder(ItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * An empty list becomes one EmptyItem, so getItemCount is never 0 after this call.
         */
        public void setMatches(List<MatchData> matches) {
            items.clear();
            if (matches.isEmpty()) {
                items.add(new EmptyItem());
            } else {
                for (MatchData match : matches) {
                    items.add(converter.convert(match, false, true));
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the first match item whose timestamp is now or later; if none, returns
         * items.size(), past the last position. Example: three items all in the past give 3.
         */
        public int findFirstUpcomingIndex() {
            long now = Calendar.getInstance().getTimeInMillis();
            int i = 0;
            for (AdapterItem item : items) {
                // The cast to MatchItem relies on types 2, 3 and 4 always being MatchItem
                // instances.
                if ((item.getViewType() == 3
                        || item.getViewType() == 4
                        || item.getViewType() == 2)
                        && (now - ((MatchItem) item).getMatch().getTimestamp() <= 0L)) {
                    break;
                }
                i++;
            }
            return i;
        }

        public void showPlaceholder() {
            items.clear();
            items.add(new ErrorItem());
            notifyDataSetChanged();
        }

        /**
         * False for an empty list, an EmptyItem or an ErrorItem, so those states count as having
         * nothing to keep.
         */
        public boolean hasActiveMatches() {
            for (AdapterItem item : items) {
                if (item.getViewType() == 2
                        || item.getViewType() == 4
                        || item.getViewType() == 3)
                    return true;

            }
            return false;
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }
    }

}
