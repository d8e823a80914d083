/*
 * Lists the personal feed's matches as a flat list and scrolls to the first match that has not yet
 * started. The adapter is created in onCreate and kept across view recreation, while views are
 * bound in onCreateView and unbound in onDestroyView. Every load goes through
 * presenter.initialize. It runs on resume when the list holds no match items or the presenter
 * reports a changed filter, and on pull-to-refresh. Results come back in inflateData, which stops
 * the swipe spinner, replaces the adapter items and positions the list.
 */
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

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.model.match.BaseMatchViewModel;
import ru.vellavio.championat.presentation.model.match.EmptyTournamentsViewModel;
import ru.vellavio.championat.presentation.model.match.MatchViewModelFactory;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyLentaMatchesPresenter;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.match.MatchViewHolderFactory;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.ScrollableFragment;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;
import ru.vellavio.championat.presentation.views.interfaces.MyLentaMatchesView;

public class MyFeedMatchesFragment extends BaseFragment<MyLentaMatchesPresenter, MainRouter> implements ScrollableFragment, MyLentaMatchesView {

    /**
     * Returned by getScreenName as a fixed screen label.
     */
    public static final String TITLE = "Моя лента Матчи";

    @Bind(R.id.feed_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.feed_recycler_view)
    RecyclerView recyclerView;

    /**
     * Outlives the view; onResume checks its contents to decide whether a reload is needed.
     */
    private MatchAdapter adapter;
    /**
     * Kept as a field because inflateData needs scrollToPositionWithOffset, which RecyclerView
     * itself does not provide.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected MyLentaMatchesPresenter createPresenter() {
        return getMyLentaMatchesPresenter();
    }

    protected MyLentaMatchesPresenter getMyLentaMatchesPresenter() {
        return getFragmentComponent().getMyLentaMatchesPresenter();
    }

    public String getScreenName() {
        return TITLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        MatchClickListener clickListener = new MatchClickListener();
        MatchViewModelFactory converter = new MatchViewModelFactory();
        // Only a match click listener is passed, so rows get no tournament listener here.
        MatchViewHolderFactory holderFactory = new MatchViewHolderFactory(inflater, clickListener);
        adapter = new MatchAdapter(holderFactory, converter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myfeed_matches, container, false);
        ButterKnife.bind(this, view);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The handler is set before refreshFeed so that the load reports progress through
                // the swipe spinner.
                MyFeedMatchesFragment.this.setOneTimeProgressHandler(new SwipeRefreshLayoutHandler(swipeRefreshLayout));
                refreshFeed();
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        // Reattaches the adapter built in onCreate, so a recreated view shows the previous items
        // at once.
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
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload when match items are already shown and the filter is unchanged. An
        // empty list, the empty item or a changed filter triggers a reload.
        if (!adapter.hasActiveMatches() || presenter.isFilterChanged()) {
            presenter.initialize();
        }
    }

    @Override
    public void inflateData(List<Match> matches) {
        // Turns off the spinner left by a pull-to-refresh before the new items are shown.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        adapter.setMatches(matches);
        if (!matches.isEmpty()) {
            // For example, items with past, past and future timestamps give index 2, and that row
            // is placed 20 pixels below the top. An empty result leaves the single empty item
            // unscrolled.
            layoutManager.scrollToPositionWithOffset(adapter.findFirstUpcomingIndex(), 20);
        }
    }

    @Override
    public void startProgress(){
        super.startProgress();
        // Existing match items stay visible during a reload; only a list without match items is
        // cleared.
        if(!adapter.hasActiveMatches())
            adapter.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void refreshFeed() {
        // Makes the same call that onResume uses; the presenter decides what is loaded.
        presenter.initialize();
    }

    class MatchClickListener implements ru.vellavio.championat.presentation.views.interfaces.MatchClickListener {

        @Override
        public void onMatchViewClicked(Match match) {
            // Ignores clicks that arrive while no presenter is attached.
            if (getPresenter() != null) {
                getPresenter().onMatchClick(match);
            }
        }
    }

    @Override
    public void scrollTop() {
        // The field is null once the view is unbound, so a scroll request then does nothing.
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
    }

    /**
     * Holds either match items or a single empty item; view types 2, 3 and 4 are treated as match
     * items.
     */
    static class MatchAdapter extends RecyclerView.Adapter {
        private final List<BaseViewModel> items = new ArrayList<>();
        private final MatchViewModelFactory converter;
        private final MatchViewHolderFactory holderFactory;

        public MatchAdapter(MatchViewHolderFactory holderFactory, MatchViewModelFactory converter) {
            this.holderFactory = holderFactory;
            this.converter = converter;
        }

        @Override
        public int getItemViewType(int position) {
            // Each view model supplies its own type, which createHolder passes to the holder
            // factory to pick the row.
            return items.get(position).getType();
        }

        public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            return holderFactory.createViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void bindHolder(BaseViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes the holder factory only returns BaseViewHolder instances.
            bindHolder((BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * An empty list becomes one empty item, so getItemCount is never 0 after this call.
         */
        public void setMatches(List<Match> matches) {
            items.clear();
            if (matches.isEmpty()) {
                items.add(new EmptyTournamentsViewModel());
            } else {
                for (Match match : matches) {
                    // Both flags are passed unchanged to the converter; their meaning lies in
                    // MatchViewModelFactory.
                    items.add(converter.createViewModel(match, false, true));
                }
            }
            notifyDataSetChanged();
        }

        public int findFirstUpcomingIndex() {
            // Milliseconds since the epoch, compared directly with each match timestamp below.
            long now = Calendar.getInstance().getTimeInMillis();
            int i = 0;
            for (BaseViewModel item : items) {
                // The cast to BaseMatchViewModel relies on types 2, 3 and 4 always being match
                // view models.
                if ((item.getType() == 3
                        || item.getType() == 4
                        || item.getType() == 2)
                        && (now - ((BaseMatchViewModel) item).getMatch().getTimestamp() <= 0L)) {
                    break;
                }
                // When no match item is at or after now, the loop runs to the end and the index
                // equals the item count. For example, three past matches give 3.
                i++;
            }
            return i;
        }

        /**
         * False for an empty list or the empty item, so those states count as having nothing to
         * keep.
         */
        public boolean hasActiveMatches() {
            for (BaseViewModel item : items) {
                if (item.getType() == 2
                        || item.getType() == 4
                        || item.getType() == 3)
                    return true;

            }
            return false;
        }

        public void clear() {
            // Unlike setMatches with an empty list, this adds no empty item, so getItemCount
            // becomes 0.
            items.clear();
            notifyDataSetChanged();
        }
    }

}
