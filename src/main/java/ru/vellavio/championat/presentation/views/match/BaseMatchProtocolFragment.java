/*
 * Shows one match's protocol: a header with tournament, date, status and score areas, a tab strip
 * with an about tab and, when the match has translation events, a second tab listing them, plus
 * subscription controls and banner ads. newInstance picks a concrete subclass by sport type and
 * stores the match reference in the arguments. onCreateView binds the views, caches sizes and
 * colors and starts loading banners. Match data and subscription results come in through the
 * MatchProtocolView callbacks. inflateData stores the match through the subclass, fills the shared
 * header, runs the subclass hooks for teams, score and top players, and rebuilds the tabs; tab
 * bodies are filled only when their tab is selected.
 */
package ru.vellavio.championat.presentation.views.match;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.match.protocols.ProtocolMatch;
import ru.vellavio.championat.domain.model.match.protocols.Translation;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportType;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.match.MatchProtocolPresenter;
import ru.vellavio.championat.presentation.utils.AdHelper;
import ru.vellavio.championat.presentation.utils.AdUtils;
import ru.vellavio.championat.presentation.utils.AnimateHelper;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.MatchHelper;
import ru.vellavio.championat.presentation.utils.MatchTimer;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;
import ru.vellavio.championat.presentation.views.interfaces.MatchProtocolView;

/**
 * Deprecation warnings are suppressed for the Resources.getColor, Html.fromHtml and FILL_PARENT
 * uses below. Subclasses supply the match data, the sticky header and the about tab, and may
 * override the resolve hooks and getMatchTitle.
 */
@SuppressWarnings("deprecation")
public abstract class BaseMatchProtocolFragment extends BaseCollapseToolbarFragment<MatchProtocolPresenter, MainRouter> implements MoPubView.BannerAdListener, MatchProtocolView {
    private static final String TAG = BaseMatchProtocolFragment.class.getSimpleName();
    /**
     * Static, so all instances of this screen in the process share one ad attempt counter; each
     * onCreateView advances it once through updateAdsEnabled.
     */
    private static final AdHelper adManager = new AdHelper(new AdHelper.PeriodicAdShowStrategy(0, 4));
    private static final AdHelper.Key adSlot = new AdHelper.Key("MatchProtocol", AdHelper.AdType.BANNER, null);

    @Bind(R.id.match_refresh)
    SwipeRefreshLayout matchRefresh;
    @Bind(R.id.sticky_header)
    LinearLayout stickyHeader;
    @Bind(R.id.tourWrap)
    View tourWrap;
    @Bind(R.id.match_wrap)
    View matchWrap;
    @Bind(R.id.match_date)
    TextView matchDate;
    @Bind(R.id.group)
    TextView group;
    @Bind(R.id.match_status)
    TextView matchStatus;
    @Bind(R.id.matchScoreWrap)
    View matchScoreWrap;
    @Bind(R.id.firstTeamWrap)
    LinearLayout firstTeamWrap;
    @Bind(R.id.secondTeamWrap)
    LinearLayout secondTeamWrap;
    @Bind(R.id.score)
    LinearLayout score;
    @Bind(R.id.top_players)
    LinearLayout topPlayersWrap;

    @Bind(R.id.scoreBeginWrap)
    protected View scoreBeginWrap;
    @Bind(R.id.scoreBeginFrom)
    TextView scoreBeginFrom;

    @Bind(R.id.title)
    TextView matchTitle;
    @Bind(R.id.moreInfo)
    TextView matchMoreInfo;
    @Bind(R.id.notice)
    TextView notice;

    @Bind(R.id.statTabLayout)
    protected TabLayout statTabLayout;
    @Bind(R.id.matchAbout)
    public LinearLayout matchAbout;
    @Bind(R.id.matchTranslation)
    public LinearLayout matchTranslation;
    @Bind(R.id.matchNoInfo)
    public View matchNoInfo;
    @Bind(R.id.matchInfoTabs)
    RelativeLayout matchInfoTabs;
    @Bind(R.id.fullWidthTabIndicator)
    View fullWidthTabIndicator;
    @Bind(R.id.layoutWithInformation)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.bottomBannerLayout)
    LinearLayout bottomBannerLayout;
    @Bind(R.id.moPubViewDetailMatch)
    MoPubView moPubViewDetailMatch;
    @Bind(R.id.close_push)
    ImageView close_push;
    @Bind(R.id.subcription)
    ImageView subcription;
    @Bind(R.id.push_view)
    RelativeLayout push_view;
    @Bind(R.id.subcription_header)
    TextView subcription_header;
    @Bind(R.id.subscription_text)
    TextView subscription_text;
    @Bind(R.id.subscription_add)
    TextView subscription_add;
    @Bind(R.id.show_comments)
    Button showComments;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * Holds every MoPubView passed to loadBannerAd: the one from the layout and the one created in
     * code. onDestroyView destroys them all and empties the list so the next view starts fresh.
     */
    private final ArrayList<MoPubView> adViews = new ArrayList<>();

    private LayoutInflater inflater;
    private int rowHeight;
    private int teamLogoSize;
    private int eventIconSize;
    private int primaryColor;
    private int secondaryColor;
    private int textColor;
    private int linkColor;
    private int mutedColor;
    private int stickyMarginTop;
    private AnimateHelper stickyHelper;
    /**
     * Created on first use by startTimer, stopped in onStop and set to null in onDestroyView.
     */
    private MatchTimer scoreTimer;
    private boolean adsEnabled;
    /**
     * Title of the last selected tab, kept across inflateData calls so resolveTabs selects the
     * same tab again after a reload. It is null until the first resolveTabs, which sets it to the
     * about tab name.
     */
    private String selectedTabTitle = null;
    /**
     * Static and written only by newInstance, so it holds the sport type of the fragment most
     * recently created there. addBottomBanner reads it to decide whether to request banners.
     */
    private static boolean isIndividualSport;
    /**
     * True from the moment a subscription change is requested until setSubscribedToMatch or
     * onFailedSubscribeToMatch answers. While it is set, the panel button is disabled and the
     * toolbar button is built with false as its last argument.
     */
    private boolean subscriptionPending;
    private boolean subscribed;
    /**
     * Stays false until the first setSubscribedToMatch, so getToolbarButtons offers no button
     * before the subscription state is known.
     */
    private boolean hasMatchData;

    /**
     * Delegates to createMatchPresenter so a subclass can supply a different presenter without
     * overriding the base hook.
     */
    @Override
    protected MatchProtocolPresenter createPresenter() {
        return createMatchPresenter();
    }

    protected MatchProtocolPresenter createMatchPresenter() {
        return getFragmentComponent().getMatchProtocolPresenter();
    }

    public void onPushCloseClick(View view) {
        push_view.setVisibility(View.GONE);
        presenter.onSubscriptionTutorialClose();
    }

    /**
     * Reconfigures the visible push panel in place. The click listener is replaced each time, so
     * the button runs whichever handler the most recent offer method set.
     */
    private void showSubscribeOffer() {
        subcription.setBackgroundResource(R.drawable.circle_notification_off);
        subcription_header.setText(getString(R.string.subscribe_form_header));
        subscription_text.setText(getString(R.string.subscribe_form_subtitle));
        subscription_add.setText(getString(R.string.subscribe_form_subscribe));
        subscription_add.setOnClickListener(this::onSubscribeClick);
    }


    public void onSubscribeClick(View view) {
        presenter.onSubscriptionTutorialClose();
        push_view.setVisibility(View.GONE);
    }

    /**
     * Calls resolveActionBar after setting the flag so the toolbar can pick up the disabled state,
     * preventing a second request before the first is answered.
     */
    private void setSubscriptionPending() {
        subscriptionPending = true;
        subscription_add.setEnabled(false);
        resolveActionBar();
    }

    /**
     * Called from both outcome callbacks, so the controls come back whether the change succeeded
     * or failed.
     */
    private void clearSubscriptionPending() {
        subscriptionPending = false;
        subscription_add.setEnabled(true);
        resolveActionBar();
    }

    private void showUnsubscribeOffer() {
        subcription.setBackgroundResource(R.drawable.circle_notification_on);
        subcription_header.setText(getString(R.string.unsubscribe_form_header));
        subscription_text.setText(getString(R.string.unsubscribe_form_subtitle));
        subscription_add.setText(getString(R.string.unsubscribe_item));
        subscription_add.setOnClickListener(this::onSubscribeAddClick);
    }

    public void onSubscribeAddClick(View view) {
        setSubscriptionPending();
        presenter.changeSubscriptionStatus(true);
    }

    /**
     * Returns null for any sport type other than the three handled, so callers must check the
     * result. For example, a ref whose sport maps to TENNIS yields a TennisMatchFragment and sets
     * the static isIndividualSport to false as a side effect.
     */
    public static BaseMatchProtocolFragment newInstance(MatchRef matchRef) {
        BaseMatchProtocolFragment fragment = null;
        switch (SportType.getBySport(matchRef.getSport())) {
            case TEAM:
                isIndividualSport = false;
                fragment = new TeamMatchFragment();
                break;
            case INDIVIDUAL:
                isIndividualSport = true;
                fragment = new IndividualMatchFragment();
                break;
            case TENNIS:
                isIndividualSport = false;
                fragment = new TennisMatchFragment();
                break;
            default:
                return null;
        }
        Bundle args = new Bundle();
        // Stored under "MATCH_REF", the key that getMatch(fragment) and getMatchRefField both read.
        args.putSerializable("MATCH_REF", matchRef);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null-safe counterpart of getMatchRefField: it returns null for a null fragment or one
     * without arguments.
     */
    public static MatchRef getMatch(BaseMatchProtocolFragment fragment) {
        if (fragment == null) {
            return null;
        }
        Bundle arg = fragment.getArguments();
        if (arg != null) {
            return (MatchRef) arg.getSerializable("MATCH_REF");
        }
        return null;
    }

    /**
     * Must run before any other view access. It binds all the bound fields and caches the
     * dimensions and colors the getters below return. The sticky header, match content, no-info
     * panel, timer row and full-width indicator start hidden; inflateData, resolveTabs and
     * startTimer reveal them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        inflater = inflate;
        View fragment = inflate.inflate(R.layout.fragment_match_protocol, container, false);
        ButterKnife.bind(this, fragment);
        close_push.setOnClickListener(this::onPushCloseClick);

        eventIconSize = getResources().getDimensionPixelSize(R.dimen.event_icon_size);
        teamLogoSize = getResources().getDimensionPixelSize(R.dimen.team_logo_size);
        primaryColor = getResources().getColor(R.color.text_primary);
        secondaryColor = getResources().getColor(R.color.score_background);
        rowHeight = getResources().getDimensionPixelSize(R.dimen.match_score_row_height);
        textColor = getResources().getColor(R.color.text_normal);
        linkColor = getResources().getColor(R.color.text_link_color);
        mutedColor = getResources().getColor(R.color.text_secondary);

        stickyMarginTop = getResources().getDimensionPixelSize(R.dimen.sticky_margin_top);

        stickyHelper = new AnimateHelper(stickyHeader, false);
        stickyHeader.setVisibility(View.GONE);
        stickyHeader.setOnClickListener(this::onScrollTopClick);

        matchWrap.setVisibility(View.GONE);
        matchNoInfo.setVisibility(View.GONE);

        scoreBeginWrap.setVisibility(View.GONE);

        // The listener is attached to matchWrap's tree observer, so scrolling anywhere in that
        // tree runs updateScrollState.
        matchWrap.getViewTreeObserver().addOnScrollChangedListener(createScrollListener());

        matchRefresh.setOnRefreshListener(() -> reload(this));
        matchRefresh.setColorSchemeColors(getResources().getIntArray(R.array.colorSchemeColors));

        fullWidthTabIndicator.setVisibility(View.GONE);

        layoutWithInformation.setClickListener(this::onRetryClick);
        showComments.setOnClickListener(this::onCommentsClick);

        updateAdsEnabled();
        // Banners start loading as soon as the view exists, without waiting for match data.
        addBottomBanner(bottomBannerLayout);

        return fragment;
    }

    public void onScrollTopClick(View view) {
        matchWrap.scrollTo(0, 0);
    }

    /**
     * Static and taking the fragment so the refresh lambda can call it. A
     * SwipeRefreshLayoutHandler around matchRefresh is registered before presenter.initialize, so
     * the spinner is tied to this load.
     */
    public static void reload(BaseMatchProtocolFragment fragment) {
        fragment.setOneTimeProgressHandler(new SwipeRefreshLayoutHandler(fragment.matchRefresh));
        fragment.presenter.initialize();
    }

    /**
     * Guards against a null presenter, unlike the other click handlers, which dereference it
     * directly.
     */
    public void onRetryClick(View view) {
        if (presenter != null) {
            presenter.initialize();
        }
    }

    /**
     * Uses the reference stored in the arguments rather than loaded match data.
     */
    public void onCommentsClick(View view) {
        presenter.getRouter().onShowCommentsListFragment(getMatchRefField().getCommentableRef());
    }

    /**
     * Stops the timer before the base class stops, but keeps the object, so a later startTimer
     * restarts the same timer.
     */
    @Override
    public void onStop() {
        if (scoreTimer != null) {
            scoreTimer.stop();
        }
        super.onStop();
    }

    /**
     * Advances the shared attempt count for this slot and records whether this attempt should show
     * an ad.
     */
    private void updateAdsEnabled() {
        adsEnabled = adManager.shouldShowForIncrementedAttempt(adSlot);
    }

    /**
     * Only for non-individual sports, two banners are loaded: the one in the layout and a new one
     * appended to parent with height banner_bottom_height. Both are tagged with parent so
     * onBannerLoaded can reveal it. For individual sports no banner is requested and the views
     * keep their layout state.
     */
    private void addBottomBanner(LinearLayout parent) {
        if (!isIndividualSport) {
            loadBannerAd(parent, AdUtils.BANNER_KEY, moPubViewDetailMatch, R.id.tag_detail_banner);
            MoPubView moPubViewBottom = new MoPubView(getActivity());
            parent.addView(moPubViewBottom,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.FILL_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.banner_bottom_height)));
            loadBannerAd(parent, AdUtils.BANNER_KEY, moPubViewBottom, R.id.tag_bottom_banner);
        }
    }

    /**
     * The parameter hides the field of the same name. Each view is added to adViews before
     * loading, so it is destroyed later even if no ad ever arrives. The tag key tells the two
     * banners apart, and the tag value is the parent to reveal.
     */
    private void loadBannerAd(LinearLayout parent, String idBanner, MoPubView moPubViewDetailMatch, int tag) {
        adViews.add(moPubViewDetailMatch);

        moPubViewDetailMatch.setAdUnitId(idBanner);
        moPubViewDetailMatch.setKeywords(AdUtils.formatArea(AdUtils.AREA_MATCH));
        moPubViewDetailMatch.setBannerAdListener(this);
        // Autorefresh stays off, so each banner requests exactly one ad per view creation.
        moPubViewDetailMatch.setAutorefreshEnabled(false);

        // Autorefresh stays off, so each banner requests exactly one ad per view creation.
        moPubViewDetailMatch.setTag(tag,parent);
        moPubViewDetailMatch.loadAd();
    }

    /**
     * Ignored once the fragment is no longer added. The parent is read from the bottom tag if
     * present, otherwise from the detail tag; loadBannerAd sets one of them on every banner. The
     * parent is shown if hidden, then the banner itself.
     */
    @Override
    public void onBannerLoaded(MoPubView banner) {
        if (isAdded()) {
            Object objectTag =banner.getTag(R.id.tag_bottom_banner)==null?banner.getTag(R.id.tag_detail_banner):banner.getTag(R.id.tag_bottom_banner);
            View banner_parent =(View)objectTag;
            if (banner_parent.getVisibility() != View.VISIBLE) {
                banner_parent.setVisibility(View.VISIBLE);
                // Unless something else tags the parent with tag_bottom_banner, this branch runs
                // whenever the parent is first revealed, pushing the tab strip down.
                if (banner_parent.getTag(R.id.tag_bottom_banner)==null) {
                    RelativeLayout.LayoutParams params = applyTabTopMargin(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    statTabLayout.setLayoutParams(params);
                }
            }
            if (banner.getVisibility() != View.VISIBLE) {
                banner.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets a top margin of 75 dp converted to pixels for the current screen. At density 2.0 that
     * is 150 px; applyDimension returns a float, which the cast truncates.
     */
    public RelativeLayout.LayoutParams applyTabTopMargin(RelativeLayout.LayoutParams params) {
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()), 0, 0);
        return params;
    }

    /**
     * A failed banner gets no handling, so it and its parent stay in their current visibility.
     */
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

    /**
     * Refills a newly created view from match data the subclass already holds, so it appears
     * without waiting for the presenter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getProtocolMatch() != null) {
            inflateData(getMatch());
        }
    }

    /**
     * Ads are destroyed and the list emptied before unbinding, while the banner fields still refer
     * to their views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (MoPubView moPubView : adViews) {
            moPubView.destroy();
        }
        adViews.clear();
        ButterKnife.unbind(this);
        // The timer holds the old scoreBeginFrom view, so it is dropped and startTimer
        // builds a new one for the next view.
        scoreTimer = null;
    }

    /**
     * The reference is handed to the presenter before the base initialization runs, so the
     * presenter knows which match to load.
     */
    @Override
    protected void onInitializePresenter() {
        presenter.setRef(getMatchRefField());
        super.onInitializePresenter();
    }

    @Override
    public String getTitle() {
        return getString(R.string.match_protocol_screen);
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.screen_match);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Returns null until hasMatchData is set. After that it returns one button that subscribes or
     * unsubscribes, depending on the last reported state.
     */
    @Override
    public List<ToolbarButton> getToolbarButtons() {
        if (hasMatchData) {
            return subscribed ? buildUnsubscribeItems() : buildSubscribeItems();
        } else {
            return null;
        }
    }

    private ArrayList<ToolbarButton> buildSubscribeItems() {
        return Lists.newArrayList(
                new ToolbarButton(getActivity().getString(R.string.timetable_menu_subscribe), R.drawable.ic_bell,
                        () -> subscribe(this), !subscriptionPending)
        );
    }

    /**
     * Static and taking the fragment so the toolbar lambda can call it. The pending flag is set
     * before the presenter is asked, so the button is already disabled when the request starts.
     */
    public static void subscribe(BaseMatchProtocolFragment fragment) {
        fragment.setSubscriptionPending();
        fragment.presenter.changeSubscriptionStatus(true);
    }

    private ArrayList<ToolbarButton> buildUnsubscribeItems() {
        return Lists.newArrayList(
                new ToolbarButton(getActivity().getString(R.string.timetable_menu_unsubscribe), R.drawable.ic_bell_disabled,
                        () -> unsubscribe(this), !subscriptionPending)
        );
    }

    public static void unsubscribe(BaseMatchProtocolFragment fragment) {
        fragment.setSubscriptionPending();
        fragment.presenter.changeSubscriptionStatus(false);
    }

    /**
     * Unlike getMatch(fragment), this assumes the arguments exist and throws if the fragment was not
     * built by newInstance.
     */
    private MatchRef getMatchRefField() {
        return (MatchRef) getArguments().getSerializable("MATCH_REF");
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    /**
     * A null result means there is no protocol data; inflateData then leaves the whole view
     * untouched, and the tab listener only hides the panels.
     */
    public abstract ProtocolMatch getProtocolMatch();

    public abstract Match getMatch();

    /**
     * setMatch runs first so getProtocolMatch and getMatch in the subclass reflect the new match.
     * If there is no protocol data, nothing is updated and, on a first load, matchWrap stays
     * hidden.
     */
    @Override
    public void inflateData(Match match) {
        setMatch(match);
        ProtocolMatch matchInfo = getProtocolMatch();
        if (matchInfo != null) {
            MatchHelper.resolveTournamentView(tourWrap, match.getTour());
            if (MatchHelper.hasStatistic(match.getTour())) {
                tourWrap.setOnClickListener(view -> onTourClick(match, view));
            }
            tourWrap.setVisibility(View.VISIBLE);

            String groupText = match.getTour().getGroup();
            if (Strings.isNullOrEmpty(groupText)) {
                group.setVisibility(View.GONE);
            } else {
                group.setVisibility(View.VISIBLE);
                group.setText(groupText);
            }
            matchDate.setText(DateHelper.getLongDate(match.getTimestamp()));
            matchStatus.setText(match.getStatus());

            matchMoreInfo.setText(Html.fromHtml(matchInfo.getAbout()));


            if (Strings.isNullOrEmpty(matchInfo.getNotice())) {
                notice.setVisibility(View.GONE);
            } else {
                notice.setVisibility(View.VISIBLE);
                notice.setText(matchInfo.getNotice());
            }

            String title = getMatchTitle();
            if (title == null) {
                matchTitle.setVisibility(View.GONE);
            } else {
                matchTitle.setVisibility(View.VISIBLE);
                matchTitle.setText(title);
            }

            // The sticky header is hidden, emptied and rebuilt from the subclass's view on every
            // fill; updateScrollState shows it again once the user scrolls past the score area.
            stickyHeader.setVisibility(View.GONE);
            stickyHeader.removeAllViews();
            stickyHeader.addView(getStickyHeader());
            // Subclass hooks run in this order, second team before first; the default
            // implementations only clear their containers.
            resolveTopPlayersWrap(topPlayersWrap);
            resolveScore(score);
            resolveSecondTeamWrap(secondTeamWrap);
            resolveFirstTeamWrap(firstTeamWrap);
            // The listener is set before resolveTabs because adding a tab with its selected flag
            // true fires onTabSelected, which fills the panel of the reselected tab.
            statTabLayout.setOnTabSelectedListener(getTabSelectedListener());
            resolveTabs(matchInfoTabs);
            matchWrap.setVisibility(View.VISIBLE);

            // With zero comments the generic label is used. Otherwise the plural form is chosen
            // and filled in; for example, 5 picks the quantity string for 5 and substitutes 5.
            int commentsCount = match.getCommentsCount();
            showComments.setText(commentsCount == 0 ?
                    getResources().getString(R.string.show_comments) :
                    getResources().getQuantityString(R.plurals.comments, commentsCount, commentsCount));
        }
    }

    public void onTourClick(Match match, View view) {
        presenter.getRouter().onShowStatDetailFragment(match.getTour());
        sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, getString(R.string.event_category_match_tournament));
    }

    protected abstract View getStickyHeader();

    /**
     * Clears the pending state, marks the subscription state as known and refreshes the toolbar.
     * The push panel is reconfigured only if it is currently visible.
     */
    @Override
    public void setSubscribedToMatch(boolean subscribed) {
        clearSubscriptionPending();

        hasMatchData = true;
        this.subscribed = subscribed;
        resolveActionBar();

        if (push_view.getVisibility() == View.VISIBLE) {
            if (this.subscribed) {
                showSubscribeOffer();
            } else {
                showUnsubscribeOffer();
            }
        }

    }

    /**
     * Sets the panel's text before making it visible, so the panel never appears with stale
     * content.
     */
    @Override
    public void showSubscriptionTutorial() {
        showUnsubscribeOffer();
        push_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String error) {
        Snackbar.make(matchRefresh, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onFailedSubscribeToMatch() {
        clearSubscriptionPending();
        Snackbar.make(matchRefresh, getString(R.string.subscription_failed), Snackbar.LENGTH_LONG).show();
    }

    protected abstract void setMatch(Match match);

    /**
     * The resolve hooks, getMatchTitle and the getters below give subclasses the cached sizes and
     * colors and a place to fill each area. By default each hook only clears its container, and a
     * null title hides matchTitle.
     */
    protected void resolveTopPlayersWrap(LinearLayout topPlayersWrap) {
        topPlayersWrap.removeAllViews();
    }

    protected void resolveScore(LinearLayout score) {
        score.removeAllViews();
    }

    protected void resolveSecondTeamWrap(LinearLayout secondTeamWrap) {
        secondTeamWrap.removeAllViews();
    }

    protected String getMatchTitle() {
        return null;
    }

    protected void resolveFirstTeamWrap(LinearLayout firstTeamWrap) {
        firstTeamWrap.removeAllViews();
    }

    protected int getDefaultColor() {
        return textColor;
    }

    protected int getMutedColor() {
        return mutedColor;
    }

    /**
     * Returns the sticky_margin_top dimension cached in onCreateView; addEventRow passes it to
     * MatchEventTextResolver.
     */
    protected int getPaddingDouble() {
        return stickyMarginTop;
    }

    protected abstract void resolveAboutTab(LinearLayout matchAbout);

    protected int getRowHeight() {
        return rowHeight;
    }

    protected int getLiveScoreColor() {
        return primaryColor;
    }

    protected int getSecondaryColor() {
        return secondaryColor;
    }

    /**
     * Player photos reuse the event icon size read in onCreateView.
     */
    protected int getPlayerPhotoSize() {
        return eventIconSize;
    }

    protected int getLogoSize() {
        return teamLogoSize;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * A null or empty src hides the view. Otherwise the view is shown, and the image is resized to
     * a size-by-size square and cropped to a circle by CircleTransform.
     */
    protected static void loadCircleImage(String src, ImageView view, int size, final Context context) {
        if (Strings.isNullOrEmpty(src)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(src)
                    .resize(size, size)
                    .transform(new CircleTransform(context))
                    .into(view);
        }
    }

    /**
     * Shows the countdown row only when MatchHelper allows it. The timer is built once per view
     * from the match timestamp at that moment and reused on later calls, so only onDestroyView
     * makes it pick up a new timestamp.
     */
    protected void startTimer() {
        if (MatchHelper.isShowTimer(getMatch())) {
            scoreBeginWrap.setVisibility(View.VISIBLE);
            if (scoreTimer == null) {
                scoreTimer = new MatchTimer(scoreBeginFrom, getMatch().getTimestamp());
            }
            scoreTimer.start();
        } else {
            scoreBeginWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes getProtocolMatch is non-null, which inflateData checks before calling. Tabs and both
     * panels are cleared so their bodies are rebuilt lazily. The about tab is always added, and
     * the second tab only when the translation list is non-empty. Either tab is passed true for
     * selection when its title equals selectedTabTitle.
     */
    protected void resolveTabs(RelativeLayout matchInfoTabs) {

        statTabLayout.removeAllTabs();
        matchAbout.setVisibility(View.GONE);
        matchNoInfo.setVisibility(View.GONE);
        matchTranslation.setVisibility(View.GONE);
        matchAbout.removeAllViews();
        matchTranslation.removeAllViews();
        if (selectedTabTitle == null) {
            selectedTabTitle = getTabAboutName();
        }
        statTabLayout.addTab(statTabLayout.newTab().setText(getTabAboutName()), selectedTabTitle.equals(getTabAboutName()));
        if(getProtocolMatch().getTranslation()!=null && getProtocolMatch().getTranslation().size()>0) {
            statTabLayout.addTab(statTabLayout.newTab().setText("ТРАНСЛЯЦИЯ"), selectedTabTitle.equals("ТРАНСЛЯЦИЯ"));
        }
        resolveTabIndicator();
    }

    /**
     * With a single tab, the separate full-width indicator is shown and the TabLayout's own
     * indicator is made transparent; with more tabs, only the full-width view is hidden.
     */
    protected void resolveTabIndicator() {
        if (statTabLayout.getTabCount() == 1) {
            fullWidthTabIndicator.setVisibility(View.VISIBLE);
            clearTabIndicator();
        } else {
            fullWidthTabIndicator.setVisibility(View.GONE);
        }
    }

    // TabLayout has no public way to hide the selected indicator, so its strip is reached via reflection.
    private void clearTabIndicator() {
        try {
            Field slidingTabStripField = TabLayout.class.getDeclaredField("mTabStrip");
            slidingTabStripField.setAccessible(true);
            Object mSlidingTabStrip = slidingTabStripField.get(statTabLayout);

            Method selectedIndicatorColorMethod = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip").getDeclaredMethod("setSelectedIndicatorColor", Integer.TYPE);
            selectedIndicatorColorMethod.setAccessible(true);
            selectedIndicatorColorMethod.invoke(mSlidingTabStrip, Color.TRANSPARENT);
        } catch (Exception e) {
            Log.e(TAG, "clearTabIndicator ", e);
        }
    }

    /**
     * Each selection first hides all three panels. The tab text is recorded for reselection after
     * reloads, with null turned into an empty string that matches neither tab. The about panel is
     * built through loadAboutInfo when empty. The translation panel is built on its first
     * selection, then shown.
     */
    protected TabLayout.OnTabSelectedListener getTabSelectedListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                matchAbout.setVisibility(View.GONE);
                matchTranslation.setVisibility(View.GONE);
                matchNoInfo.setVisibility(View.GONE);
                if (getProtocolMatch() != null) {
                    CharSequence text = tab.getText();
                    selectedTabTitle = text == null ? "" : text.toString();

                    sendAnalyticsEvent(AnalyticsActionType.TAB_SELECTED, selectedTabTitle);
                    if (selectedTabTitle.equals(getTabAboutName())) {

                        if (matchAbout.getChildCount() == 0) {
                            loadAboutInfo();
                        } else {
                            matchAbout.setVisibility(View.VISIBLE);
                        }
                    } else if (selectedTabTitle.equals("ТРАНСЛЯЦИЯ")) {
                        if (matchTranslation.getChildCount() == 0) {
                            if (getProtocolMatch().getTranslation() != null) {
                                resolveTranslation(matchTranslation, inflater, getProtocolMatch().getTranslation(), getMatch().getTour().getSport());
                            }
                        }
                        matchTranslation.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * Tabs are identified by their text, here and in the listener, so a subclass that overrides
     * this name keeps both consistent.
     */
    protected String getTabAboutName() {
        return "О МАТЧЕ";
    }

    /**
     * If the subclass adds nothing, the no-info panel is shown instead. The about panel stays
     * empty in that case, so every later selection calls resolveAboutTab again.
     */
    private void loadAboutInfo() {
        matchAbout.removeAllViews();
        resolveAboutTab(matchAbout);
        if (matchAbout.getChildCount() == 0) {
            matchNoInfo.setVisibility(View.VISIBLE);
        } else {
            matchAbout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as loadCircleImage but without the circle crop.
     */
    protected static void loadImage(String src, ImageView view, int size, final Context context) {
        if (Strings.isNullOrEmpty(src)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(src)
                    .resize(size, size)
                    .into(view);
        }
    }

    /**
     * Built as a lambda calling the static updateScrollState, matching the other static helpers
     * used from listeners.
     */
    private ViewTreeObserver.OnScrollChangedListener createScrollListener() {
        return () -> updateScrollState(this);
    }

    /**
     * Skipped once the fragment is not added. Pull-to-refresh is allowed only when matchWrap is
     * scrolled to the top. The sticky header appears once the scroll passes the score area's
     * bottom; for example, with that bottom at 600 px, a scrollY of 650 shows it and 599 hides it.
     */
    public static void updateScrollState(BaseMatchProtocolFragment fragment) {
        if (fragment.isAdded()) {
            fragment.matchRefresh.setEnabled(fragment.matchWrap.getScrollY() == 0);

            if (fragment.matchWrap.getScrollY() >= fragment.matchScoreWrap.getBottom()) {
                fragment.stickyHelper.showView();
            } else {
                fragment.stickyHelper.hideView();
            }
        }
    }

    /**
     * Clears the container, then adds one row per event in list order. An empty list leaves the
     * container empty.
     */
    public void resolveTranslation(LinearLayout container, LayoutInflater inflater, List<Translation> events, Sport sport) {
        container.removeAllViews();
        for (Translation event : events) {
            addEventRow(inflater, container, event, sport);
        }
    }

    /**
     * A new resolver is made per row from the cached padding and colors. The row is attached
     * before its views are filled. Only basketball, hockey and football get the result icon and
     * text; any other sport hides both.
     */
    private void addEventRow(LayoutInflater inflater, LinearLayout container, Translation item, Sport sport) {
        MatchEventTextResolver eventFormatter = new MatchEventTextResolver(getPaddingDouble(), getDefaultColor(), getMutedColor());
        LinearLayout eventRow = (LinearLayout) inflater.inflate(R.layout.partial_soccer_event, container, false);
        container.addView(eventRow);
        ImageView resultIcon = (ImageView) eventRow.findViewById(R.id.result_icon);
        TextView result = (TextView) eventRow.findViewById(R.id.result);
        switch (sport) {
            case BASKETBALL:
            case HOCKEY:
            case FOOTBALL:
                MatchHelper.resolveMatchEvent(item.getEvent(), eventFormatter.resolve(item.getEvent(), item.getResult()), result, resultIcon);
                break;
            default:
                resultIcon.setVisibility(View.GONE);
                result.setVisibility(View.GONE);
                break;
        }


        TextView eventText = (TextView) eventRow.findViewById(R.id.text);
        eventText.setMovementMethod(LinkMovementMethod.getInstance());
        eventText.setLinkTextColor(linkColor);
        eventText.setClickable(true);
        eventText.setLinksClickable(true);
        // For a video event, the text is wrapped in an anchor built from the event link. The
        // minute, when present, is bolded and followed by a space. For example, minute 45 and text
        // Goal without video give <b>45</b> Goal.
        final String link = item.isVideo() ? ("<a href=" + item.getLink() + ">") : "";
        String html = link +
                (TextUtils.isEmpty(item.getMinuteStr()) ?
                        "" : "<b>" + item.getMinuteStr() + "</b>" + " ") +
                item.getText();

        //make html format work with a link, end link with </a>
        html += item.isVideo() ? "</a>" : "";
        Spanned spanned = Html.fromHtml(html);
        eventText.setText(spanned);
    }

}
