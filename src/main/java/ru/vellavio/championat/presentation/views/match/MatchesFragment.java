/*
 * Shows the match centre as tournaments grouped with their matches, with live and today buttons, a
 * date switcher, pull-to-refresh and a sport filter button in the toolbar. The adapter is built
 * once in onCreate and survives view recreation, while widgets are bound in onCreateView and
 * unbound in onDestroyView. User actions first change the presenter's filter (period or date) and
 * then call refreshMatches, which recolours the score buttons from that filter and asks the
 * presenter to load. The presenter answers through inflateData, startProgress and
 * showLayoutWithInformation.
 */
package ru.vellavio.championat.presentation.views.match;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchPeriod;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.adapters.MatchCenterAdapter;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.date.MatchesDateSwitcher;
import ru.vellavio.championat.presentation.model.match.MatchViewModelFactory;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.match.MatchesPresenter;
import ru.vellavio.championat.presentation.viewholders.match.MatchViewHolderFactory;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;
import ru.vellavio.championat.presentation.views.interfaces.MatchesView;
import ru.vellavio.championat.presentation.views.interfaces.TournamentListener;

public class MatchesFragment extends BaseCollapseToolbarFragment<MatchesPresenter, MainRouter> implements MatchesView {

    @Bind(R.id.matches_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.matches_date_switcher)
    MatchesDateSwitcher dateSwitcher;

    @Bind(R.id.matches_score_live)
    TextView scoreLive;

    @Bind(R.id.matches_score_today)
    TextView scoreToday;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.matches_recycle_view)
    RecyclerView recyclerView;

    /**
     * Both colours are resolved in onCreateView. updateScoreColors paints the selected period
     * button with the active colour and the other button with the inactive one.
     */
    private int activeScoreColor;
    private int inactiveScoreColor;

    /**
     * Created in onCreate rather than onCreateView so that loaded items outlive a destroyed view;
     * each new RecyclerView is attached to this same adapter.
     */
    private MatchCenterAdapter adapter;

    @Override
    protected MatchesPresenter createPresenter() {
        return getFragmentComponent().getMatchesPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches, container, false);
        // Must run before the listener setup below, because the bound fields are null until this
        // call.
        ButterKnife.bind(this, rootView);

        activeScoreColor = ContextCompat.getColor(getContext(),R.color.theme_primary_dark);
        inactiveScoreColor = ContextCompat.getColor(getContext(),R.color.dividerColor);

        // A swipe goes through refreshFromSwipe, which installs a SwipeRefreshLayoutHandler before
        // loading so that this load's progress is shown by the swipe layout.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshFromSwipe(this));
        dateSwitcher.setOnChangedDateListener(date -> selectDate(this, date));
        dateSwitcher.setOnEventListener(action -> sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED, action.name()));

        // When the presenter exists and its filter already holds a date, a recreated view shows
        // that date instead of the switcher's default.
        if (presenter != null && presenter.getFilter().hasDate())
            dateSwitcher.setSelectedCalendarDate(presenter.getFilter().getDate());


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Order matters: the handler must be set before refreshMatches starts the load it is meant to
     * report on.
     */
    public static void refreshFromSwipe(MatchesFragment fragment) {
        fragment.setOneTimeProgressHandler(new SwipeRefreshLayoutHandler(fragment.swipeRefreshLayout));
        fragment.refreshMatches();
    }

    /**
     * The date is stored in the presenter first so that refreshMatches colours the buttons and
     * loads for it. With a date set and a period other than NOW, both score buttons turn inactive.
     */
    public static void selectDate(MatchesFragment fragment, long date) {
        fragment.presenter.setDate(date);
        fragment.refreshMatches();
    }

    @Override
    protected String getAnalyticsCategory() {
        return getString(R.string.gtm_screen_name_matches);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateScoreColors();
        // Passes true when the adapter already holds real content and false when it is in its
        // empty state; what the flag changes is up to the presenter.
        presenter.loadMatches(!adapter.isEmptyViewState());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so the switcher can no longer call selectDate on a fragment
        // whose views are gone.
        dateSwitcher.setOnChangedDateListener(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void inflateData(ListMultimap<Tournament, Match> data, boolean isSelectItemReturn) {
        adapter.inflate(data, isSelectItemReturn);
        // A fresh load jumps to the top, while a return from selecting an item keeps the current
        // scroll position.
        if(!isSelectItemReturn)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Match clicks are forwarded to the presenter, and tournament header clicks toggle
        // expansion inside the adapter, through the inner listener classes below.
        MatchViewHolderFactory holderFactory = new MatchViewHolderFactory(inflater, new MatchClickListener(), new ItemSelectListener());

        MatchViewModelFactory converter = new MatchViewModelFactory();
        adapter = new MatchCenterAdapter(holderFactory, converter);
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_match);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        List<SportModel> sports = presenter.getFilter().getSports();
        // The icon shows all sports when the filter has no sport selected and a checked box
        // otherwise. Tapping it opens the filter screen through the router.
        ToolbarButton selectSportsItem = new ToolbarButton(getString(R.string.event_selector), sports.isEmpty() ? R.drawable.ic_all_sport : R.drawable.ic_checkbox_selected, () -> reloadMatches(this));

        List<ToolbarButton> list = new ArrayList<>();
        list.add(selectSportsItem);
        return list;
    }

    public static void reloadMatches(MatchesFragment fragment) {
        fragment.presenter.getRouter().onShowMatchFilterFragment();
    }


    class ItemSelectListener implements TournamentListener {
        @Override
        public void onTournamentClick(Tournament itemInformation) {
            // Expansion state lives only in the adapter; no reload is requested.
            adapter.updateExpandTournament(itemInformation);
        }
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

    @OnClick(R.id.matches_score_live)
    void onLiveClick() {
        // The period is set before refreshMatches so that updateScoreColors marks the live button
        // active; analytics receives the button's visible text.
        presenter.setPeriod(MatchPeriod.NOW);
        refreshMatches();
        sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, scoreLive.getText().toString());
    }

    @OnClick(R.id.matches_score_today)
    void onTodayClick() {
        presenter.setPeriod(MatchPeriod.TODAY);
        refreshMatches();
        sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, scoreToday.getText().toString());
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public boolean showLayoutWithInformation() {
        // With content present it returns false and leaves the list as it is. In the empty state
        // it re-inflates the adapter with an empty multimap and returns true.
        if (!adapter.isEmptyViewState()) {
            return false;
        } else {
            adapter.inflate(ArrayListMultimap.<Tournament, Match>create(), false);
            return true;
        }
    }

    @Override
    public void startProgress(){
        super.startProgress();
        // Only an adapter in its empty state is cleared, so existing matches stay visible while
        // new data loads.
        if(adapter.isEmptyViewState()) {
            adapter.clear();
        }
    }

    /**
     * There are three cases. Period NOW makes live active and hides the switcher's bottom line.
     * Otherwise a chosen date makes both buttons inactive and shows the line. With neither, today
     * is active and the line is hidden.
     */
    private void updateScoreColors() {
        if (presenter.getFilter().getPeriod().equals(MatchPeriod.NOW)) {
            scoreLive.setTextColor(activeScoreColor);
            scoreToday.setTextColor(inactiveScoreColor);
            dateSwitcher.setBottomHorizontalLineVisibility(false);
        } else {
            if (presenter.getFilter().hasDate()) {
                scoreLive.setTextColor(inactiveScoreColor);
                scoreToday.setTextColor(inactiveScoreColor);
                dateSwitcher.setBottomHorizontalLineVisibility(true);
            } else {
                scoreLive.setTextColor(inactiveScoreColor);
                scoreToday.setTextColor(activeScoreColor);
                dateSwitcher.setBottomHorizontalLineVisibility(false);
            }
        }
    }

    private void refreshMatches() {
        updateScoreColors();
        // Always passes false, unlike onResume, which passes whether the adapter has content.
        presenter.loadMatches(false);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
