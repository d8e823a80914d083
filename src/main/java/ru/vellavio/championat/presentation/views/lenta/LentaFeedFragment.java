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

import com.mopub.nativeads.MoPubNativeAdLoadedListener;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.viewholders.lenta.RatingViewHolder;

import unnamed.AdEventListener;
import unnamed.AdInterval;
import unnamed.AdPlacement;
import unnamed.AdTargeting;
import unnamed.AnalyticsEvent;
import unnamed.DividerDecoration;
import unnamed.FeedEntry;
import unnamed.FeedItem;
import unnamed.FeedItemListener;
import unnamed.FlagDrawables;
import unnamed.LentaFeedPresenter;
import unnamed.LentaFeedView;
import unnamed.LentaRecyclerAdapter;
import unnamed.NativeAdItem;
import unnamed.NewsTeam;
import unnamed.Presenter;
import unnamed.PresenterFragment;
import unnamed.RatingCard;
import unnamed.RefreshState;
import unnamed.RefreshableView;
import unnamed.TrackingEvent;

/**
 * Feed list fragment: wraps the feed adapter in a MoPub adapter that inserts native ads, loads
 * pages as the user scrolls and shows a bubble when newer items arrive. isFanzone() returns false
 * here; subclasses may override it.
 */
public class LentaFeedFragment extends PresenterFragment implements FeedItemListener, RefreshableView, LentaFeedView, AdEventListener, RatingViewHolder.RatingActionListener {
    private static final String ON_MAIN_ARG = "on_main_arg";

    @Bind(R.id.lenta_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.lenta_recycler)
    RecyclerView recyclerView;

    @Bind(R.id.new_items_bubble)
    TextView freshNewsBubbleView;

    @Bind(R.id.lenta_feed_fragment)
    FrameLayout frameLayout;

    private PresenterFragment.LoadCallback loadCallback;

    private LinearLayoutManager layoutManager;
    private LentaRecyclerAdapter feedAdapter;
    /**
     * Accumulated scroll distance in one direction since the bubble last toggled; it is reset to 0
     * on every toggle.
     */
    private int scrollOffset = 0;
    /**
     * Despite the name, true means the bubble is eligible to reappear (hidden by scrolling up),
     * not that it is visible right now.
     */
    private boolean freshBubbleShown=false;
    private boolean newItemsPending = false;
    /**
     * Guards against overlapping fetches; startLoad refuses while this is true and onLoadFinished
     * clears it.
     */
    private boolean loading;

    Snackbar snackbar;

    private MoPubRecyclerAdapter adAdapter;

    /**
     * Shared with the feed adapter, so setAdFrequency can change spacing in place and then only
     * needs a data refresh.
     */
    private AdInterval adSpacing = new AdInterval(2);

    @Override
    protected Presenter createPresenter() {
        return getFeedPresenter();
    }

    public static LentaFeedFragment newInstance(boolean onMain) {
        LentaFeedFragment lentaFeedFragment = new LentaFeedFragment();
        Bundle args = new Bundle();
        args.putBoolean(ON_MAIN_ARG, onMain);
        lentaFeedFragment.setArguments(args);
        return lentaFeedFragment;
    }

    @Override
    protected boolean isAutoLoadEnabled() {
        return true;
    }

    /**
     * стандартный заголовок фрагмента в навигации
     *
     * @return {@link String}
     */
    @Override
    public String getNavigationTitle() {
        return isOnMain() ? getString(R.string.title_feed) : getString(R.string.title_fanzone);
    }

    protected LentaFeedPresenter getFeedPresenter() {
        return getComponent().lentaFeedPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad layout must contain both label views; the renderer fills the main text and the
        // "LABEL TEXT" extra into them.
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad_content)
                .textId(R.id.native_ad_label1)
                .addExtra("LABEL TEXT", R.id.native_ad_label2)
                .build();


        final MoPubNativeAdPositioning.MoPubServerPositioning serverPositioning = MoPubNativeAdPositioning.serverPositioning();

        // Built once per fragment, not per view, so restored items survive view recreation;
        // onDestroyView only releases it.
        feedAdapter = new LentaRecyclerAdapter(LentaFeedFragment.this, isFanzone(), LentaFeedFragment.this, LentaFeedFragment.this, adSpacing);

        final MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(viewBinder);
        adAdapter = new MoPubRecyclerAdapter(getActivity(), feedAdapter, serverPositioning);
        adAdapter.registerAdRenderer(renderer);
        adAdapter.loadAds(AdPlacement.LENTA.getAdUnitId());
        // onAdLoaded logs an AD_REQUESTED event tagged with section "main" or "fanzone_news", once
        // per ad placed in the list.
        adAdapter.setAdLoadedListener(new MoPubNativeAdLoadedListener() {
            @Override
            public void onAdLoaded(int positionInList) {
                final AdTargeting.Builder builder = AdTargeting.builder();
                String name = "main";
                if (isFanzone()) name = "fanzone_news";
                builder.setSection(name).setPage(name);
                final AdTargeting targeting = builder.build();
                ((LentaFeedPresenter) presenter).track(new TrackingEvent.Builder(AnalyticsEvent.AD_REQUESTED).setLabel(AdPlacement.LENTA.getLabel()).setParams(targeting.toParams()).build());
            }

            @Override
            public void onAdRemoved(int positionInList) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lenta_feed, container, false);

        ButterKnife.bind(this, view);

        // The returned intent is discarded; this call has no effect on state.
        getActivity().getIntent();

        setupFreshBubble();

        swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        loadCallback = new FeedCallback();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        int emptySpace = 0;
        int dividerLeftInset = 0;
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider), emptySpace, dividerLeftInset));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, final int dy) {
                if (dy > 0) { //check for scroll down
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // Fires a cached append when the last item is at most one row past the visible
                    // window. Example: 5 visible, first at 14, total 20 gives 5+14+1 = 20 >= 20.
                    // startLoad drops the repeat calls while loading is true.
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
                        hideLoadError();
                    }
                }
            }
        });

        // The RecyclerView gets the ad-wrapping adapter; positions it reports include ad slots,
        // not just feed items.
        recyclerView.setAdapter(adAdapter);

        return view;
    }

    /**
     * Static with an explicit fragment so the lambda holds no extra capture. If a load is already
     * running, the spinner is stopped here because no RefreshState will stop it.
     */
    public static void onSwipeRefresh(final LentaFeedFragment fragment) {
        fragment.resetFreshState();
        if (!fragment.startLoad(false, new RefreshState(fragment.swipeRefreshLayout))) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setupFreshBubble() {
        freshNewsBubbleView.setVisibility(View.GONE);
        freshNewsBubbleView.setOnClickListener(view -> onBubbleClick(this, view));
    }

    public static void onBubbleClick(final LentaFeedFragment fragment, final View view) {
        // Fresh state is cleared only if a fetch actually started; a busy loader leaves the bubble
        // in place.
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
     * Hysteresis: scrolling down more than 20px shows the bubble, scrolling up more than 20px
     * hides it. Only movement toward the next toggle is counted. Example: shown flag true, dy
     * steps of 8, 8, 8 reach 24, and the next call shows the bubble.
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
        ((LentaFeedPresenter) presenter).setFanzone(isFanzone());
        ((LentaFeedPresenter) presenter).setOnMain(isOnMain());
        // Resets the guard on each activity creation so a load left pending by an earlier instance
        // cannot block fetching.
        loading = false;
    }


    @Override
    protected void loadData() {
        // A restored adapter with no presenter data only checks for fresher items instead of
        // refetching. If it is restored but empty, nothing is loaded at all.
        if (!((LentaFeedPresenter) presenter).isLoaded() && feedAdapter.isRestored()) {
            if (feedAdapter.getItemCount() > 0) {
                ((LentaFeedPresenter) presenter).checkFresh();
            }
        } else {
            loadFeed(false);
        }
    }


    @Override
    public void onDestroyView() {
        // Views are unbound before the super call, so no view field may be used after this point.
        ButterKnife.unbind(this);
        super.onDestroyView();

        if (feedAdapter != null) {
            feedAdapter.release();
        }
    }

    @Override
    public void onDeactivated() {
        super.onDeactivated();
        feedAdapter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the loading flag on stop so a fetch cut short does not block loads after
        // returning.
        onLoadFinished();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        feedAdapter = null;
        adAdapter = null;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    private boolean loadFeed(final boolean loadCached) {
        return startLoad(loadCached, null);
    }

    /**
     * Returns false without side effects when a load is already running. A null callback keeps
     * whatever callback was set before. Only cached (append) loads pass the last item id; a
     * refresh passes null.
     */
    private boolean startLoad(final boolean loadCached, final PresenterFragment.LoadCallback callback) {
        if (loading) return false;

        loading = true;

        if (callback != null) {
            setLoadCallback(callback);
        }

        final String lastViewedNewsId = loadCached && feedAdapter != null ? feedAdapter.getLastItemId() : null;
        ((LentaFeedPresenter) presenter).setLastItemId(lastViewedNewsId);
        ((LentaFeedPresenter) presenter).fetch();
        return true;
    }

    @Override
    public void showFeed(List<FeedItem> feedItems) {
        if (feedAdapter != null) {
            feedAdapter.clear();
            feedAdapter.addItems(feedItems);

            scrollToTop();
        }
    }

    /**
     * Добавление новостей, подгружаемых вниз
     */
    @Override
    public void appendFeed(List<FeedItem> feedItems) {
        // Called before the null check, so this throws if the adapter has been cleared in
        // onDestroy.
        feedAdapter.hideLoadingMore();
        if (feedAdapter != null) {
            feedAdapter.addItems(feedItems);
        }
    }

    @Override
    public void updateEntry(FeedEntry feedItem, boolean append) {
        feedAdapter.updateEntry(feedItem, append);
    }


    @Override
    public void showFreshNewsBubble() {
        newItemsPending = true;
        freshBubbleShown = true;
        freshNewsBubbleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNewsTeams(List<NewsTeam> newsTeams) {
        feedAdapter.setNewsTeams(newsTeams);
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        loading = false;
    }

    protected boolean isFanzone() {
        return false;
    }

    protected boolean isOnMain() {
        return this.getArguments() != null && this.getArguments().getBoolean(ON_MAIN_ARG, false);
    }

    @Override
    public void onItemClick(FeedItem feedItem) {
        Log.e("this", "onLentaItemClick: " + feedItem.getCover() + "  " + feedItem.getTitle());
        ((LentaFeedPresenter) presenter).getRouter().openItem(feedItem);
    }

    @Override
    public void requestLoad(boolean loadCached) {
        // A refresh uses RefreshState to end the spinner itself. If the start is refused, the
        // spinner is stopped here; cached requests have no spinner to stop.
        if (!startLoad(loadCached, loadCached ? null : new RefreshState(swipeRefreshLayout)) && !loadCached) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemShown(FeedItem feedItem) {
        ((LentaFeedPresenter) presenter).onItemShown(feedItem);
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoadError() {
        // Only one snackbar at a time; a visible or queued one is reused rather than stacked.
        if ((snackbar == null || (!snackbar.isShownOrQueued()))) {
            snackbar = Snackbar.make(getView(), R.string.new_items, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry, view -> onRetryClick(this, view));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.button_material_dark));
            snackbar.show();
        }
    }

    public static void onRetryClick(final LentaFeedFragment fragment, final View view) {
        fragment.startLoad(true, fragment.loadCallback);
    }

    @Override
    public void showProgress() {
        feedAdapter.showProgress();
    }

    @Override
    public void hideProgress() {
        feedAdapter.hideProgress();
    }

    @Override
    public void hideLoadError() {
        if ((snackbar != null && snackbar.isShownOrQueued())) {
            snackbar.dismiss();
        }
        // Always dropped so the next showLoadError builds a fresh snackbar.
        snackbar = null;
    }

    @Override
    public boolean handleBack() {
        feedAdapter.handleBack();
        // Always reports the back press as consumed, even if the adapter had nothing to close.
        return true;
    }

    /**
     * Used for append loads: shows the footer spinner at the list end for the duration of the
     * fetch.
     */
    class FeedCallback implements PresenterFragment.LoadCallback {

        @Override
        public void onStart() {
            feedAdapter.showLoadingMore();
        }

        @Override
        public void onFinish() {
            feedAdapter.hideLoadingMore();
        }
    }

    @Override
    public void onSave() {
        super.onSave();
        hideLoadError();
        feedAdapter.hideProgress();
        feedAdapter.pause();
    }

    @Override
    public void onAdShown(NativeAdItem adToShow, AdTargeting targeting) {
        ((LentaFeedPresenter) presenter).track(new TrackingEvent.Builder(AnalyticsEvent.AD_REQUESTED).setLabel(adToShow.getLabel()).setParams(targeting.toParams()).build());
    }

    @Override
    public void onRightClicked(RatingCard.Mode mode) {
        // In a neutral mode the right button switches the card to LIKE; in LIKE or DISLIKE it
        // submits the rating.
        switch (mode) {
            case LIKE:
                FlagDrawables.onLike(getActivity());
                ((LentaFeedPresenter) presenter).rate(true);
                break;
            case DISLIKE:
                FlagDrawables.onDislike(getActivity());
                ((LentaFeedPresenter) presenter).rate(false);
                break;
            default:
                feedAdapter.setRatingMode(RatingCard.Mode.LIKE);
                break;
        }
    }

    @Override
    public void onLeftClicked(RatingCard.Mode mode) {
        // Left button: in LIKE or DISLIKE mode it always sends a negative rating; otherwise it
        // switches the card to DISLIKE.
        switch (mode) {
            case LIKE:
            case DISLIKE:
                ((LentaFeedPresenter) presenter).rate(false);
                break;
            default:
                feedAdapter.setRatingMode(RatingCard.Mode.DISLIKE);
                break;
        }
    }

    @Override
    public void refreshRating() {
        feedAdapter.refreshRating();
    }

    @Override
    public void setRatingVisible(boolean visible) {
        feedAdapter.setRatingVisible(visible);
    }
    @Override
    public void setAdFrequency(int frequency) {
        adSpacing.setInterval(frequency);
        // Full rebind because the shared interval changes which positions hold ads.
        feedAdapter.notifyDataSetChanged();
    }

}
