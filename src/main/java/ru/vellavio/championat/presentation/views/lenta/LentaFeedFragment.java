/*
 * Shows a paged news feed in a RecyclerView and drives its loads through LentaPresenter. Every
 * load goes through startLoad, which sets the loading flag, gives the presenter either the
 * adapter's last id (next page) or null (from the top), and calls initialize. Only stopProgress
 * clears the flag, so one load runs at a time. Results come back through inflateData, which
 * replaces the list and scrolls to the top, or appendData, which adds to the end. Scrolling to the
 * end, pull-to-refresh, the fresh-news bubble, the snackbar retry and the information layout each
 * start a load.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.adapters.LentaAdapterRecycler;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.lenta.LentaPresenter;
import ru.vellavio.championat.presentation.utils.SpacingItemDecoration;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.ScrollableFragment;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;
import ru.vellavio.championat.presentation.views.interfaces.LentaView;

/**
 * Feed list fragment: loads pages as the user scrolls, refreshes on a pull and shows a bubble when
 * newer items arrive. isFanzone() returns false here; subclasses may override it.
 */
public class LentaFeedFragment extends BaseFragment<LentaPresenter, MainRouter> implements LentaAdapterClickListener, LentaView, ScrollableFragment {
    /**
     * Argument key for the onMain flag written by newInstance and read by isOnMain; a missing key
     * reads as false.
     */
    private static final String ON_MAIN_ARG = "on_main_arg";

    @Bind(R.id.lenta_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.lenta_recycler)
    RecyclerView recyclerView;

    @Bind(R.id.new_items_bubble)
    TextView freshNewsBubbleView;

    @Bind(R.id.lenta_feed_fragment)
    FrameLayout frameLayout;

    /**
     * Handler for paging at the bottom that turns the adapter's own progress row on and off;
     * created in onCreateView and reused for every scroll load and retry.
     */
    private BaseFragment.ProgressHandler loadCallback;

    private LinearLayoutManager layoutManager;
    private LentaAdapterRecycler feedAdapter;
    /**
     * Scroll distance summed in the direction that flips the bubble; once it passes 20 in either
     * direction the bubble toggles and the sum returns to 0.
     */
    private int scrollOffset = 0;
    /**
     * Chooses which scroll updateFreshBubble counts: true counts downward scrolls toward making
     * the bubble visible, false counts upward scrolls toward hiding it.
     */
    private boolean freshBubbleShown=false;
    /**
     * Set by showFreshNewsBubble and cleared by resetFreshState; downward scrolls update the
     * bubble only while it is true.
     */
    private boolean newItemsPending = false;
    /**
     * Guards against overlapping loads: startLoad sets it, and stopProgress (also reached from
     * onStop) and onActivityCreated clear it.
     */
    private boolean loading;

    Snackbar snackbar;


    @Override
    protected LentaPresenter createPresenter() {
        return getFeedPresenter();
    }

    /**
     * The onMain choice goes into the arguments Bundle rather than a field, so it is still there
     * when the framework recreates the fragment.
     */
    public static LentaFeedFragment newInstance(boolean onMain) {
        LentaFeedFragment lentaFeedFragment = new LentaFeedFragment();
        Bundle args = new Bundle();
        args.putBoolean(ON_MAIN_ARG, onMain);
        lentaFeedFragment.setArguments(args);
        return lentaFeedFragment;
    }

    /**
     * Hook used by createPresenter, so a subclass can supply a different presenter without
     * overriding createPresenter.
     */
    protected LentaPresenter getFeedPresenter() {
        return getFragmentComponent().getLentaPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built in onCreate and not in onCreateView, so its items outlive a view
        // rebuild; onInitializePresenter checks that item count to choose between a fresh-news
        // check and a full load.
        feedAdapter = new LentaAdapterRecycler(LentaFeedFragment.this, isFanzone());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lenta_feed, container, false);

        // Binding must come first, because setupFreshBubble and the listeners below use the bound
        // fields.
        ButterKnife.bind(this, view);

        getActivity().getIntent();

        setupFreshBubble();

        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        loadCallback = new FeedCallback();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        int emptySpace = 0;
        int dividerLeftInset = 0;
        recyclerView.addItemDecoration(new SpacingItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider), emptySpace, dividerLeftInset));

        ((LayoutWithInformation) view.findViewById(R.id.lenta_information)).setClickListener(v -> reload());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, final int dy) {
                if (dy > 0) { //check for scroll down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Example: 5 visible children, first visible position 14, 20 items. Then
                    // 5+14+1 = 20 >= 20, so the next page starts loading when the second-to-last
                    // item is on screen. Later scroll events are refused by the loading flag until
                    // this load stops.
                    if ((visibleItemCount + pastVisibleItems + 1) >= totalItemCount) {
                        //End of list
                        startLoad(true, loadCallback);
                    }

                    if (newItemsPending) {
                        updateFreshBubble(dy);
                    }

                } else if (dy < 0) {
                    // scroll up
                    if (layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 1) {
                        hideBottomErrorMessage();
                    }
                }
            }
        });

        recyclerView.setAdapter(feedAdapter);

        return view;
    }

    /**
     * Static with an explicit fragment so the lambda holds no extra capture. If a load is already
     * running, the spinner is stopped here because no SwipeRefreshLayoutHandler will stop it.
     */
    public static void onSwipeRefresh(final LentaFeedFragment fragment) {
        fragment.resetFreshState();
        // startLoad(false, …) reloads from the top, with the refresh spinner as the progress
        // handler.
        if (!fragment.startLoad(false, new SwipeRefreshLayoutHandler(fragment.swipeRefreshLayout))) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setupFreshBubble() {
        // The bubble stays hidden until the presenter reports newer items through
        // showFreshNewsBubble.
        freshNewsBubbleView.setVisibility(View.GONE);
        freshNewsBubbleView.setOnClickListener(view -> onBubbleClick(this, view));
    }

    public static void onBubbleClick(final LentaFeedFragment fragment, final View view) {
        // The fresh state is cleared only if the load really started; when startLoad refuses, the
        // bubble stays visible so it can be tapped again.
        if (fragment.loadFeed(false)) {
            fragment.resetFreshState();
        }
    }

    private void resetFreshState() {
        newItemsPending = false;
        freshBubbleShown = false;
        freshNewsBubbleView.setVisibility(View.GONE);
    }

    /**
     * Example: with freshBubbleShown true, downward scrolls of 8, 8 and 8 raise scrollOffset to
     * 24. The next call sees 24 > 20, makes the bubble visible, sets the flag to false and resets
     * the sum to 0. The check runs before the current dy is added, so a crossing takes effect one
     * call later.
     */
    public void updateFreshBubble(int dy) {
        if (scrollOffset > 20 && freshBubbleShown) {
            freshNewsBubbleView.setVisibility(View.VISIBLE);
            freshBubbleShown = false;
            scrollOffset = 0;
        } else if (scrollOffset < -20 && !freshBubbleShown) {
            freshNewsBubbleView.setVisibility(View.GONE);
            freshBubbleShown = true;
            scrollOffset = 0;
        }
        if ((freshBubbleShown && dy > 0) || (!freshBubbleShown && dy < 0)) {
            scrollOffset += dy;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter gets its feed mode once the activity exists: isFanzone comes from the
        // class or a subclass, and isOnMain from the arguments.
        presenter.setIsMyLenta(isFanzone());
        presenter.setIsMain(isOnMain());
        // Cleared here so a rebuilt fragment does not keep refusing loads because of a flag left
        // over from before.
        loading = false;
    }


    @Override
    protected void onInitializePresenter() {
        // A restored adapter with items only checks for fresher items instead of refetching, unless
        // the filter changed meanwhile.
        if (feedAdapter.getItemCount() > 0 && !presenter.isFilterChanged()) {
            presenter.checkFreshNews();
        } else {
            loadFeed(false);
        }
    }


    @Override
    public void onDestroyView() {
        // The view fields are null after this line, so nothing after it may touch them.
        ButterKnife.unbind(this);
        super.onDestroyView();

        if (feedAdapter != null) {
            feedAdapter.destroyBanners();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A load cut off by onStop would otherwise leave loading true and block every later
        // startLoad.
        stopProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, inflateData and appendData ignore late results through their null checks;
        // the other view callbacks have no such check.
        feedAdapter = null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        // Returns null once the view is gone, so callers must handle having no error view.
        return getView() == null ? null : (LayoutWithInformation) getView().findViewById(R.id.lenta_information);
    }

    /**
     * Starts a load with no progress handler; the return value is whether the load really started.
     */
    private boolean loadFeed(final boolean loadCached) {
        return startLoad(loadCached, null);
    }

    /**
     * Returns false and changes nothing if a load is already running; otherwise returns true.
     * loadCached true continues after the adapter's last id; false passes null, so the feed loads
     * from the top.
     */
    private boolean startLoad(final boolean loadCached, final BaseFragment.ProgressHandler callback) {
        if (loading) return false;

        loading = true;

        if (callback != null) {
            // The handler is set before presenter.initialize() runs, so it is in place for that
            // load's progress.
            setOneTimeProgressHandler(callback);
        }

        // With no adapter (after onDestroy), even a cached load falls back to a null id.
        final String lastViewedNewsId = loadCached && feedAdapter != null ? feedAdapter.getLastId() : null;
        presenter.setLastId(lastViewedNewsId);
        presenter.initialize();
        return true;
    }

    @Override
    public void inflateData(List<LentaItem> feedItems) {
        if (feedAdapter != null) {
            // Clearing first makes this a full replacement; scrollTop then shows the newest items.
            feedAdapter.clear();
            feedAdapter.append(feedItems);

            scrollTop();
        }
    }

    /**
     * Добавление новостей, подгружаемых вниз
     */
    @Override
    public void appendData(List<LentaItem> feedItems) {
        if (feedAdapter != null) {
            // Ends the page-loading row that FeedCallback.startProgress turned on, then adds the
            // new page after the existing items.
            feedAdapter.stopProgress();
            feedAdapter.append(feedItems);
        }
    }

    @Override
    public void updateLentaBookmarked(LentaItemRef feedItem, boolean append) {
        feedAdapter.updateBookmark(feedItem, append);
    }


    @Override
    public void showFreshNewsBubble() {
        // Marks newer items as pending, makes the bubble visible, and sets freshBubbleShown so
        // downward scrolls start counting toward the next toggle.
        newItemsPending = true;
        freshBubbleShown = true;
        freshNewsBubbleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedSportsKinds(List<SportKind> sportKinds) {
        feedAdapter.setSelectedSportsKinds(sportKinds);
    }

    @Override
    public void stopProgress() {
        super.stopProgress();
        // Clearing the flag here is the only way startLoad accepts a new request once a load has
        // begun.
        loading = false;
    }

    protected boolean isFanzone() {
        return false;
    }

    protected boolean isOnMain() {
        // Missing arguments or a missing key both give false.
        return this.getArguments() != null && this.getArguments().getBoolean(ON_MAIN_ARG, false);
    }

    @Override
    public void onLentaItemClick(LentaItem feedItem) {
        // Reads getCover() and getTitle() from feedItem, so this handler expects a non-null item.
        Log.e("this", "onLentaItemClick: " + feedItem.getCover() + "  " + feedItem.getTitle());
        presenter.getRouter().onShowLentaItemDetails(feedItem);
    }

    @Override
    public void onBookmarkedClick(LentaItem feedItem) {
        presenter.onBookmarked(feedItem);
    }

    @Override
    public void reload() {
        // A refresh uses SwipeRefreshLayoutHandler to end the spinner itself. If the start is
        // refused, the spinner is stopped here.
        if (!startLoad(false, new SwipeRefreshLayoutHandler(swipeRefreshLayout))) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void scrollTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showTopErrorMessage() {
        feedAdapter.showError();
    }

    @Override
    public void hideTopErrorMessage() {
        feedAdapter.hideError();
    }

    @Override
    public void showBottomErrorMessage() {
        // A new snackbar is built only when none is shown or queued, so repeated errors do not
        // stack bars.
        if ((snackbar == null || (!snackbar.isShownOrQueued()))) {
            snackbar = Snackbar.make(getView(), R.string.new_items, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry, view -> onRetryClick(this, view));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.button_material_dark));
            snackbar.show();
        }
    }

    public static void onRetryClick(final LentaFeedFragment fragment, final View view) {
        // Retry continues paging from the adapter's last id and uses the bottom progress row, the
        // same as a scroll to the end.
        fragment.startLoad(true, fragment.loadCallback);
    }

    @Override
    public void hideBottomErrorMessage() {
        if ((snackbar != null && snackbar.isShownOrQueued())) {
            snackbar.dismiss();
        }
        // The reference is dropped even when the snackbar was already gone, so the next error
        // always builds a new one.
        snackbar = null;
    }

    /**
     * Works on the fragment's feedAdapter directly, so progress calls expect the adapter to be
     * non-null.
     */
    class FeedCallback implements BaseFragment.ProgressHandler {

        @Override
        public void startProgress() {
            feedAdapter.startProgress();
        }

        @Override
        public void stopProgress() {
            feedAdapter.stopProgress();
        }
    }
}
