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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.controls.date.DateSwitcher;

import unnamed.GroupedData;
import unnamed.BaseFragment;
import unnamed.MatchPeriod;
import unnamed.Sport;
import unnamed.TournamentInfo;
import unnamed.MatchesAdapter;
import unnamed.AnalyticsEvent;
import unnamed.MatchItemConverter;
import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.MatchesPresenter;
import unnamed.ViewHolderFactory;
import unnamed.RefreshState;
import unnamed.OnRepeatListener;
import unnamed.OnMatchClickListener;
import unnamed.MatchesView;
import unnamed.OnTournamentClickListener;
import unnamed.MatchData;

/**
 * Shows matches grouped by tournament, filtered by the presenter's period (live, today or a chosen
 * date) and sport selection.
 */
public class MatchesFragment extends BaseFragment implements MatchesView {

    @Bind(R.id.matches_swipe)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.matches_date_switcher)
    DateSwitcher dateSwitcher;

    @Bind(R.id.matches_score_live)
    TextView scoreLive;

    @Bind(R.id.matches_score_today)
    TextView scoreToday;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.matches_recycle_view)
    RecyclerView recyclerView;

    private int activeScoreColor;
    private int inactiveScoreColor;

    private MatchesAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    protected MatchesPresenter getPresenter() {
        return getComponent().getMatchesPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matches, container, false);
        ButterKnife.bind(this, rootView);

        // Colors are read once per view creation; updateScoreColors only picks between these two,
        // so it must not run before onCreateView.
        activeScoreColor = ContextCompat.getColor(getContext(),R.color.theme_primary_dark);
        inactiveScoreColor = ContextCompat.getColor(getContext(),R.color.dividerColor);

        // The listeners go through static helpers taking the fragment, so the lambdas capture only
        // this and call the helpers explicitly.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshFromSwipe(this));
        dateSwitcher.setOnChangedDateListener(date -> selectDate(this, date));

        // The presenter can outlive the view, so a date chosen earlier is pushed back into the
        // switcher when the view is rebuilt.
        if (presenter != null && ((MatchesPresenter) presenter).getFilter().hasDate())
            dateSwitcher.setCurrentDate(((MatchesPresenter) presenter).getFilter().getDate());


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built in onCreate, which runs before onCreateView, so it is never null
        // here and keeps its data across view recreation.
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    public static void refreshFromSwipe(MatchesFragment fragment) {
        // Setting the refresh state before loading lets the loading callbacks drive the swipe
        // spinner for this refresh only.
        fragment.setRefreshState(new RefreshState(fragment.swipeRefreshLayout));
        fragment.refreshMatches();
    }

    public static void selectDate(MatchesFragment fragment, long date) {
        ((MatchesPresenter) fragment.presenter).setDate(date);
        fragment.refreshMatches();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.gtm_screen_name_matches);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are refreshed first so the highlighted button matches the filter even if the
        // period changed while the screen was hidden.
        updateScoreColors();
        ((MatchesPresenter) presenter).loadMatches(!adapter.hasItems() && !((MatchesPresenter) getAttachedPresenter()).isLoading());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The switcher listener is cleared before unbinding so a late date change cannot reach a
        // fragment whose views are null.
        dateSwitcher.setOnChangedDateListener(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void showMatches(GroupedData<TournamentInfo, MatchData> data, boolean isSelectItemReturn) {
        adapter.setData(data, isSelectItemReturn);
        // A tournament selection returns to the same list, so the scroll position is kept; any
        // other new data jumps to the top.
        if(!isSelectItemReturn)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewHolderFactory holderFactory = new ViewHolderFactory(inflater, new MatchClickListener(), new ItemSelectListener(), new RefreshCallback());

        MatchItemConverter converter = new MatchItemConverter();
        adapter = new MatchesAdapter(holderFactory, converter);
    }

    @Override
    public String getActionName() {
        return getResources().getString(R.string.gtm_action_matches_mm);
    }

    @Override
    public List<ListItem> getMenuItems() {
        List<Sport> sports = ((MatchesPresenter) presenter).getFilter().getSports();
        ListItem selectSportsItem = new ListItem(getString(R.string.event_selector), sports.isEmpty() ? R.drawable.ic_all_sport : R.drawable.ic_checkbox_selected, () -> reloadMatches(this));

        List<ListItem> list = new ArrayList<>();
        list.add(selectSportsItem);
        return list;
    }

    public static void reloadMatches(MatchesFragment fragment) {
        ((MatchesPresenter) fragment.presenter).getRouter().openSportSelection();
    }


    class RefreshCallback implements OnRepeatListener {
        @Override
        public void onRepeat() {
            refreshMatches();
        }
    }

    class ItemSelectListener implements OnTournamentClickListener {
        @Override
        public void onTournamentClick(TournamentInfo itemInformation) {
            adapter.selectTournament(itemInformation);
        }
    }

    class MatchClickListener implements OnMatchClickListener {

        @Override
        public void onMatchClick(MatchData match) {
            if (getAttachedPresenter() != null) {
                ((MatchesPresenter) getAttachedPresenter()).openMatch(match);
            }
        }
    }

    @OnClick(R.id.matches_score_live)
    void onLiveClick() {
        ((MatchesPresenter) presenter).setPeriod(MatchPeriod.NOW);
        refreshMatches();
        ((MatchesPresenter) presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, scoreLive.getText().toString());
    }

    @OnClick(R.id.matches_score_today)
    void onTodayClick() {
        ((MatchesPresenter) presenter).setPeriod(MatchPeriod.TODAY);
        refreshMatches();
        ((MatchesPresenter) presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, scoreToday.getText().toString());
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    public boolean handleLoadError() {
        // With matches already on screen the error is left to the caller and the list stays; only
        // an empty list shows the placeholder.
        if (adapter.hasMatches()) {
            return false;
        } else {
            adapter.showPlaceholder();
            return true;
        }
    }

    @Override
    public void onLoadingStarted(){
        super.onLoadingStarted();
        // An empty or placeholder list is cleared when loading starts, while existing matches stay
        // visible during the reload.
        if(!adapter.hasMatches()) {
            adapter.clear();
        }
    }

    private void updateScoreColors() {
        // Exactly one of three states is highlighted: live (NOW), a chosen date, or today when no
        // date is set.
        if (((MatchesPresenter) presenter).getFilter().getPeriod().equals(MatchPeriod.NOW)) {
            scoreLive.setTextColor(activeScoreColor);
            scoreToday.setTextColor(inactiveScoreColor);
            dateSwitcher.setDateHighlighted(false);
        } else {
            if (((MatchesPresenter) presenter).getFilter().hasDate()) {
                scoreLive.setTextColor(inactiveScoreColor);
                scoreToday.setTextColor(inactiveScoreColor);
                dateSwitcher.setDateHighlighted(true);
            } else {
                scoreLive.setTextColor(inactiveScoreColor);
                scoreToday.setTextColor(activeScoreColor);
                dateSwitcher.setDateHighlighted(false);
            }
        }
    }

    /**
     * Every user-driven reload goes through here so the highlight and the load request stay in the
     * same order.
     */
    private void refreshMatches() {
        updateScoreColors();
        ((MatchesPresenter)presenter).loadMatches(false);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
