/*
 * Shows one article as a RecyclerView list with a comments button and a toolbar menu of share and
 * subscribe items, and acts as the view for an ArticlePresenter. newInstance stores the lenta item
 * and a read-more flag in the arguments. onCreate builds the adapter, onCreateView binds the views
 * and attaches the adapter, and onActivityCreated gives the adapter an action listener. loadData
 * hands the item to the presenter and loads only when the adapter is empty. Presenter callbacks
 * update the adapter, the loaded and subscribed flags and the menu, while adapter clicks are
 * forwarded to the presenter or its router.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.Arrays;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.AdEventListener;
import unnamed.AdPlacement;
import unnamed.AdTargeting;
import unnamed.AnalyticsEvent;
import unnamed.Article;
import unnamed.ArticleActionListener;
import unnamed.ArticleAdapter;
import unnamed.ArticleInteractor;
import unnamed.ArticlePresenter;
import unnamed.ArticleView;
import unnamed.BaseToolbarFragment;
import unnamed.BlockRef;
import unnamed.ImageItemRef;
import unnamed.LentaItemRef;
import unnamed.ListItem;
import unnamed.MediaBodyItem;
import unnamed.MenuItemClickListener;
import unnamed.Presenter;
import unnamed.ShareItemClickListener;
import unnamed.SubscribeItemClickListener;
import unnamed.TrackingEvent;
import unnamed.VideoSlots;

public class ArticleFragment extends BaseToolbarFragment implements MoPubView.BannerAdListener, AdEventListener, ArticleView {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and nulled by
     * ButterKnife.unbind in onDestroyView, so they are usable only while the fragment's view
     * exists.
     */
    @Bind(R.id.articleList)
    RecyclerView articlesList;

    @Bind(R.id.commentsButton)
    Button commentsButton;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created once in onCreate, so it outlives view recreation. setupList reattaches it to each
     * new list, and loadData uses its item count to decide whether to load again.
     */
    private ArticleAdapter adapter;
    /**
     * Shared with the adapter. setActiveVideo changes the active slot here and then makes the
     * adapter redraw against it.
     */
    private VideoSlots slots = new VideoSlots(2);

    /**
     * Passed to ArticleActionListener in onActivityCreated. The toolbar is hidden for as long as
     * an action mode is open.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            hideToolbar();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed on prepare.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The action mode can end after the fragment has been detached, so the toolbar is
            // restored only while the fragment is added.
            if (isAdded()) {
                showToolbar();
            }
        }
    };
    /**
     * Becomes true once showArticle has run and is not reset in this class. Until then both menu
     * items are disabled and use grey icons.
     */
    private boolean loaded;
    /**
     * Mirrors the state pushed by the presenter through setSubscribed. It chooses the subscribe or
     * unsubscribe title and decides which action toggleSubscription calls.
     */
    private boolean subscribed;

    @Override
    protected Presenter providePresenter() {
        return getPresenter();
    }

    /**
     * The two keys written here are read back by getLentaItem and onCreate. A fragment built
     * without these arguments fails in onCreate or onActivityCreated.
     */
    public static ArticleFragment newInstance(@NonNull LentaItemRef lentaItemRef, boolean disabledReadMore) {
        ArticleFragment fragment = new ArticleFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("LENTA_ITEM", lentaItemRef);
        bundle.putBoolean("DISABLED_READ_MORE", disabledReadMore);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showArticle(Article commentsRef) {
        adapter.setArticle(commentsRef);
        // The flag is set before invalidateMenu so the rebuilt menu items come out enabled with
        // white icons.
        loaded = true;
        invalidateMenu();
        updateCommentsButton(commentsRef);
    }

    @Override
    public void onBannerLoaded(MoPubView view) {
        // Banner callbacks can arrive after the fragment is detached, and such calls are ignored.
        if (!isAdded()) {
            return;
        }

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBannerFailed(MoPubView view, MoPubErrorCode errorCode) {
    }

    @Override
    public void onBannerClicked(MoPubView view) {
    }

    @Override
    public void onBannerExpanded(MoPubView view) {
    }

    @Override
    public void onBannerCollapsed(MoPubView view) {
    }

    @Override
    @Nullable
    public String getTitle() {
        return null;
    }


    private ListItem createShareItem() {
        MenuItemClickListener clickListener = ShareItemClickListener.create(this);
        // Until the article is loaded, the share item is grey and is passed loaded=false.
        int iconResId = loaded ? R.drawable.ic_share_white_24dp : R.drawable.ic_share_grey600_24dp;

        return new ListItem(getString(R.string.menu_controller_share), iconResId, clickListener, loaded);
    }

    /**
     * Shares the presenter's share title as subject and share URL as text through an ACTION_SEND
     * chooser, then tracks the click. Nothing happens when no presenter is set.
     */
    public static void share(ArticleFragment fragment) {
        if (fragment.presenter != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, ((ArticlePresenter)fragment.presenter).getShareTitle());
            intent.putExtra(Intent.EXTRA_TEXT, ((ArticlePresenter) fragment.presenter).getShareUrl().toString());
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.menu_controller_share)));

            ((ArticlePresenter) fragment.presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, fragment.getString(R.string.menu_controller_share));
        }
    }


    private ListItem createSubscribeItem() {
        MenuItemClickListener clickListener = SubscribeItemClickListener.create(this);

        // Example: with loaded=true and subscribed=false, the item is titled menu_subscribe and
        // uses the notifications-off white icon. With loaded=false, the icon is grey whatever the
        // subscription state.
        String title = getString(subscribed ? R.string.menu_unsubscribe : R.string.menu_subscribe);

        int iconResId;

        if (!loaded) {
            iconResId = R.drawable.ic_notifications_grey600_24dp;
        } else if (subscribed) {
            iconResId = R.drawable.ic_notifications_white_24dp;
        } else {
            iconResId = R.drawable.ic_notifications_off_white_24dp;
        }

        return new ListItem(title, iconResId, clickListener, loaded);
    }

    /**
     * Only asks the presenter to change state. The subscribed flag itself changes when the
     * presenter calls setSubscribed, which also rebuilds the menu.
     */
    public static void toggleSubscription(ArticleFragment fragment) {
        if (fragment.presenter != null) {
            if (fragment.subscribed) {
                ((ArticlePresenter) fragment.presenter).unsubscribe();
            } else {
                ((ArticlePresenter) fragment.presenter).subscribe();
            }
        }
    }

    @Override
    public List<ListItem> getMenuItems() {
        // Both items are rebuilt on every call, so each invalidateMenu reflects the current loaded
        // and subscribed flags. Share comes first, then subscribe.
        return Arrays.asList(createShareItem(), createSubscribeItem());
    }


    @Override
    @Nullable
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    protected ArticlePresenter getPresenter() {
        return getComponent().articlePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key defaults to false, but getArguments must be non-null, so the fragment has
        // to be created with arguments as newInstance does.
        boolean isReadMoreDisabled = getArguments().getBoolean("DISABLED_READ_MORE", false);
        // adapterListener is a field initializer, so it is already set when the constructor
        // finishes and before onCreate passes it here.
        adapter = new ArticleAdapter(adapterListener, isReadMoreDisabled, this, slots, getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fails fast when the fragment was created without the LENTA_ITEM argument.
        if (getLentaItem() == null) {
            throw new RuntimeException("LentaItemRef was not passed!");
        }

        ArticleInteractor interactor = new ArticleInteractor((ArticlePresenter) presenter, getActivity());
        ArticleActionListener listener = new ArticleActionListener(interactor, actionModeCallback);

        adapter.setActionListener(listener);
    }

    @Override
    protected void loadData() {
        ((ArticlePresenter) presenter).setLentaItem(getLentaItem());

        // The adapter lives from onCreate, so when the view is recreated with items already
        // present, the existing content is reused instead of loading again.
        if (adapter.getItemCount() == 0) {
            ((ArticlePresenter) presenter).load();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(this, v);
        setupList();
        // On view recreation the attached presenter may already hold the article. With no attached
        // presenter, the button shows the no-comments text and stays disabled.
        updateCommentsButton(getAttachedPresenter() != null ? ((ArticlePresenter) getAttachedPresenter()).getArticle() : null);
        return v;
    }


    private void setupList() {
        articlesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        articlesList.setItemAnimator(new DefaultItemAnimator());
        articlesList.setAdapter(adapter);
        articlesList.setHasFixedSize(true);
    }

    private LentaItemRef getLentaItem() {
        return (LentaItemRef) getArguments().getSerializable("LENTA_ITEM");
    }

    /**
     * Examples: null gives the no-comments text, disabled. Comments denied gives the disabled
     * text, disabled. A count of 0 gives the no-comments text, enabled. A count of 5 gives the
     * plural string formatted with 5, enabled. Each call replaces the click listener.
     */
    private void updateCommentsButton(Article comments) {
        String text = getResources().getString(R.string.comment_noEntryText);
        boolean enabled = false;

        if (comments != null) {
            int count = comments.getCommentsCount();
            enabled = !comments.isDenyComment();

            if (comments.isDenyComment()) {
                text = getResources().getString(R.string.comment_disabledText);
            } else {
                if (count == 0) {
                    text = getResources().getString(R.string.comment_noEntryText);
                } else {
                    text = getResources().getQuantityString(R.plurals.comment_entriesText, count, count);
                }
            }
        }

        commentsButton.setText(text);
        commentsButton.setEnabled(enabled);
        // The click reads the article from the presenter at click time, not the one passed to this
        // method.
        commentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ArticlePresenter) presenter).getRouter().openComments(((ArticlePresenter) presenter).getArticle().getCommentableRef());
                ((ArticlePresenter) presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, getString(R.string.menu_controller_comments));
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is released while the view fields are still bound, and only then are the
        // fields cleared.
        adapter.release();

        ButterKnife.unbind(this);
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        // invalidateMenu rebuilds getMenuItems so the subscribe item's title and icon follow the
        // new state.
        this.subscribed = subscribed;
        invalidateMenu();
    }

    @Override
    public void showLoading() {
        // Unlike showError, this runs the base class loading state as well as the adapter's
        // progress row.
        super.showLoading();
        adapter.showProgress();
    }

    @Override
    public void showError() {
        adapter.showError();
    }

    @Override
    public void setContentEnabled(Boolean enabled) {
        adapter.setContentEnabled(enabled);
    }

    /**
     * Most callbacks cast the presenter field directly. onRetryClick skips the load when no
     * presenter is set, and the two subscription callbacks go through getAttachedPresenter
     * instead.
     */
    ArticleAdapter.Listener adapterListener = new ArticleAdapter.Listener() {
        @Override
        public void onImageClick(ImageItemRef imageItemRef) {
            ((ArticlePresenter) ArticleFragment.this.presenter).getRouter().openImage(imageItemRef);
        }

        @Override
        public void onEmailClick(String email) {
            ((ArticlePresenter) ArticleFragment.this.presenter).getRouter().openEmail(email);
        }

        @Override
        public void onUrlClick(String url) {
            ((ArticlePresenter) ArticleFragment.this.presenter).getRouter().openUrl(url);
        }

        @Override
        public void onMediaClick(MediaBodyItem mediaBodyItemRef) {
            ((ArticlePresenter) ArticleFragment.this.presenter).getRouter().openMedia(mediaBodyItemRef);
        }

        @Override
        public void onReadMoreClick() {
            ((ArticlePresenter) ArticleFragment.this.presenter).openReadMore();
        }

        @Override
        public void onMediaPlay(MediaBodyItem mediaBodyItemRef) {
            ((ArticlePresenter) ArticleFragment.this.presenter).playMedia(mediaBodyItemRef);
        }

        @Override
        public void onRetryClick() {
            if (ArticleFragment.this.presenter != null) {
                ((ArticlePresenter) ArticleFragment.this.presenter).load();
            }
        }

        @Override
        public void onBlockClick(BlockRef blockRef, int articleId) {
            ((ArticlePresenter)ArticleFragment.this.presenter).openBlock(blockRef, articleId);
        }

        @Override
        public void onSubscriptionsClick() {
            ((ArticlePresenter)ArticleFragment.this.getAttachedPresenter()).openSubscriptions();
        }

        @Override
        public void onSubscriptionChanged(boolean subscribe) {
            ((ArticlePresenter) ArticleFragment.this.getAttachedPresenter()).setSubscription(subscribe);
        }
    };

    @Override
    public void setActiveVideo(int videoId) {
        // The active slot is changed first, then the adapter's videos are reset and the whole list
        // rebound so every row sees the new active video.
        slots.setActive(videoId);
        adapter.resetVideos();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateBanners() {
        adapter.updateBanners();
    }

    @Override
    public void onAdRequested(AdPlacement adLoaded, AdTargeting adTargeting) {
        // The ad request is tracked only while a presenter is attached. The event carries the
        // placement's ad unit id and the targeting keywords.
        if (getAttachedPresenter() != null) {
            TrackingEvent adEvent = new TrackingEvent.Builder(AnalyticsEvent.AD_REQUESTED)
                    .adUnitId(adLoaded.getAdUnitId())
                    .keywords(adTargeting.getKeywords())
                    .build();

            ((ArticlePresenter) presenter).trackAdEvent(adEvent);
        }
    }
}
