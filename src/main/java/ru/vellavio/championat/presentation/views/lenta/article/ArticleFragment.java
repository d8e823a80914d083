/*
 * Shows one feed item's content in a RecyclerView through ArticleContentAdapter, with a comments
 * button and share and bookmark buttons on a collapsing toolbar. newInstance stores the item
 * reference and a read-more flag in the arguments; onCreate builds the adapter, onCreateView binds
 * the views and onActivityCreated attaches link and text selection handling. onInitializePresenter
 * hands the reference to the presenter and starts loading only while the adapter is empty. The
 * presenter reports back through inflateArticle, showErrorState and setBookmarked, which update
 * the flags that getToolbarButtons reads, and adapter clicks and link taps go out through the
 * presenter's router.
 */
package ru.vellavio.championat.presentation.views.lenta.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.method.MovementMethod;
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
import ru.vellavio.championat.domain.model.lenta.Article;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.lenta.body.MediaBody;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ButtonAction;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.lenta.ArticlePresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.ArticleView;

/**
 * Of the banner listener methods, only onBannerLoaded does anything; failures, clicks, expansion
 * and collapse are ignored.
 */
public class ArticleFragment extends BaseCollapseToolbarFragment<ArticlePresenter, MainRouter> implements MoPubView.BannerAdListener, ArticleView {
    /**
     * Argument keys written by newInstance and read back by getLentaItemRef and onCreate; both
     * sides must use the same constants.
     */
    private static final String LENTA_ITEM = "LENTA_ITEM";
    private static final String DISABLED_READ_MORE = "DISABLED_READ_MORE";
    private static final String TEXT_PLAIN = "text/plain";

    @Bind(R.id.articles_list)
    RecyclerView articlesList;

    @Bind(R.id.layoutWithInformation)
    LayoutWithInformation layoutWithInformation;

    @Bind(R.id.comments_button)
    Button showComments;

    @Bind(R.id.fragment_toolbar)
    Toolbar toolbar;

    /**
     * Created in onCreate rather than onCreateView, so it outlives view recreation;
     * onInitializePresenter relies on its item count to tell whether content is already loaded.
     */
    private ArticleContentAdapter articleDataAdapter;
    /**
     * Set only through setBookmarked; it picks the bookmark icon, its content description and
     * whether a tap adds or removes the bookmark.
     */
    private boolean bookmarked;
    /**
     * Starts false and becomes true in inflateArticle, so share and bookmark buttons stay inactive
     * until an article has been shown.
     */
    private boolean toolbarButtonsEnabled;

    /**
     * Hides the toolbar while a text selection action mode is open and shows it again when the
     * mode ends, skipping that step if the fragment is no longer added. Returning true from
     * onCreateActionMode lets the mode start; the two false returns mean no menu changes and no
     * custom item handling.
     */
    private ActionMode.Callback selectedTextCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            hideToolbar();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (isAdded()) {
                showToolbar();
            }
        }
    };

    /**
     * The reference is stored as a Serializable, so LentaItemRef must be serializable for the
     * bundle to survive saving.
     */
    public static ArticleFragment newInstance(@NonNull LentaItemRef lentaItemRef, boolean disableReadMore) {
        ArticleFragment fragment = new ArticleFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(LENTA_ITEM, lentaItemRef);
        bundle.putBoolean(DISABLED_READ_MORE, disableReadMore);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Marks the toolbar buttons enabled before calling resolveActionBar, so the refresh sees the
     * active share and bookmark states.
     */
    @Override
    public void inflateArticle(Article article) {
        articleDataAdapter.setArticle(article);
        toolbarButtonsEnabled = true;
        resolveActionBar();
    }

    @Override
    public void showErrorState() {
        showLayoutWithInformation();
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    /**
     * Forwards content clicks from the adapter: navigation goes to the presenter's router, while
     * Twitter sign-in and liking a tweet go to the presenter itself.
     */
    ArticleContentAdapter.CallBack callBackArticleContent = new ArticleContentAdapter.CallBack() {
        @Override
        public void onClickLentaItem(LentaItem lentaItem) {
            presenter.getRouter().onShowLentaItemDetails(lentaItem);
        }

        @Override
        public void onClickYouTube(String videoId) {
            presenter.getRouter().onShowYouTubePlayer(videoId);
        }

        @Override
        public void onClickInstagram(String instagramId) {
            presenter.getRouter().onShowInstagram(instagramId);
        }

        @Override
        public void onClickEmbedContent(MediaBody mediaBody) {
            presenter.getRouter().onShowEmbedContent(mediaBody);
        }

        @Override
        public void onAuthTwitter() {
            presenter.onAuthTwitter();
        }

        @Override
        public void onLikeTweet(MediaBody mediaBody) {
            presenter.saveEmbed(mediaBody);
        }

    };

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // The banner is made visible only while the fragment is attached, and only if it is not
        // visible already.
        if (isAdded()) {
            if (banner.getVisibility() != View.VISIBLE) {
                banner.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected ArticlePresenter createPresenter() {
        return getFragmentComponent().getArticlePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag reads as false, so the read-more block stays enabled by default.
        boolean disableReadMoreBlock = getArguments().getBoolean(DISABLED_READ_MORE, false);
        articleDataAdapter = new ArticleContentAdapter(callBackArticleContent, disableReadMoreBlock);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LentaItemRef item = getLentaItemRef();
        // Fails fast when the arguments lack the item reference, since later steps such as the
        // comment button and presenter setup depend on it.
        if (item == null){
            throw new RuntimeException("LentaItemRef was not passed!");
        }

        // Link taps in article text go through CustomLinkMovementMethod, which needs the presenter
        // for routing and the activity for strings; the adapter receives it together with the
        // selection callback.
        MovementMethod tvMovementMethod = new CustomLinkMovementMethod(presenter, getActivity());
        CursorPositioningProvider cursorPositioningProvider = new CursorPositioningProvider(tvMovementMethod, selectedTextCallback);
        articleDataAdapter.setCursorPositioningProvider(cursorPositioningProvider);
    }

    @Override
    protected void onInitializePresenter() {
        // The reference is set on every call, before any initialize, so the presenter always knows
        // which item to load.
        presenter.setLentaItemRef(getLentaItemRef());
        // An adapter that already has items keeps its content and triggers no second load.
        if (articleDataAdapter.getItemCount() == 0) {
            presenter.initialize();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.article_fragment, container, false);
        // Binding has to happen before the two configure calls, which use the bound list and
        // button fields.
        ButterKnife.bind(this, view);
        configureRecyclerView();
        configureCommentViewWithData();

        // Tapping the information layout retries loading; the null check covers a tap that arrives
        // before the presenter exists.
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.initialize();
                }
            }
        });

        return view;
    }

    /**
     * The button label comes from the count carried in the reference passed at creation, not from
     * loaded article data.
     */
    private void configureCommentViewWithData() {
        final LentaItemRef lentaItemRef = getLentaItemRef();

        resolveCommentView(lentaItemRef);

        showComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same reference captured above supplies the commentable ref, and each tap
                // also sends a button-click analytics event labelled with the comments string.
                presenter.getRouter().onShowCommentsListFragment(lentaItemRef.getCommentableRef());
                sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, getString(R.string.comments));
            }
        });
    }

    private void configureRecyclerView() {
        articlesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        articlesList.setItemAnimator(new DefaultItemAnimator());
        articlesList.setAdapter(articleDataAdapter);
        // Declares that content changes do not alter the RecyclerView's own size, letting it skip
        // relayout of itself on adapter updates.
        articlesList.setHasFixedSize(true);
    }

    private LentaItemRef getLentaItemRef() {
        // Returns null when the key is absent; onActivityCreated turns that case into an
        // exception.
        return (LentaItemRef) getArguments().getSerializable(LENTA_ITEM);
    }

    private void resolveCommentView(LentaItemRef lentaItemRef) {
        int commentsCount = lentaItemRef.getCommentsCount();
        // Zero uses a separate string instead of the plural resource; for 5 comments the plural is
        // chosen by quantity 5 and also formatted with 5.
        showComments.setText(commentsCount == 0 ?
                getResources().getString(R.string.arcticle_comments_empty) :
                getResources().getQuantityString(R.plurals.article_comments_count_plural, commentsCount, commentsCount));
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }

    @Override
    public String getTitle() {
        // Returns null, so no title is supplied by this fragment.
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the adapter's banners before ButterKnife.unbind clears the view fields.
        articleDataAdapter.destroyBanners();
        ButterKnife.unbind(this);
    }

    /**
     * Called by the presenter when the bookmark state is known or changes; the toolbar is
     * refreshed so the bookmark icon and action follow the new value.
     */
    @Override
    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
        resolveActionBar();
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // Share comes first and bookmark second; the list is rebuilt on every call, so it always
        // reflects the current flags.
        return Arrays.asList(getShareToolbarButton(), getBookmarkToolbarButton());
    }

    private ToolbarButton getShareToolbarButton() {
        // Does nothing without a presenter; otherwise it sends the presenter's title as subject
        // and its URI as text through a chooser, then logs a click event.
        ButtonAction action = new ButtonAction() {
            @Override
            public void exec() {
                if (presenter != null) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType(TEXT_PLAIN);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, presenter.getTitle());
                    sendIntent.putExtra(Intent.EXTRA_TEXT, presenter.getURI().toString());
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
                    sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, getString(R.string.share));
                }
            }
        };
        // Disabled buttons get the inactive icon and are also passed as disabled to ToolbarButton.
        int drawable = toolbarButtonsEnabled ? R.drawable.ic_share : R.drawable.ic_share_inactive;
        return new ToolbarButton(getString(R.string.share), drawable, action, toolbarButtonsEnabled);
    }

    private ToolbarButton getBookmarkToolbarButton() {
        // A tap removes the bookmark when bookmarked is true and adds it otherwise; the new state
        // arrives later through setBookmarked.
        ButtonAction action = new ButtonAction() {
            @Override
            public void exec() {
                if (presenter != null) {
                    if (bookmarked) {
                        presenter.removeBookmark();
                    } else {
                        presenter.addBookmark();
                    }
                }
            }
        };
        // The description depends only on bookmarked, but the icon first checks enablement:
        // disabled gives the inactive icon whatever the state, enabled and bookmarked gives the
        // added icon, and enabled but not bookmarked gives the normal one.
        String contentDescription = getString(bookmarked ? R.string.bookmark_remove : R.string.bookmark_add);
        int drawable;
        if (!toolbarButtonsEnabled) {
            drawable = R.drawable.ic_bookmark_inactive;
        } else {
            drawable = bookmarked ? R.drawable.ic_bookmark_added : R.drawable.ic_bookmark_normal;
        }
        return new ToolbarButton(contentDescription, drawable, action, toolbarButtonsEnabled);
    }

}
