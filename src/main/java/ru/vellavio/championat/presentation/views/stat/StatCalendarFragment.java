package ru.vellavio.championat.presentation.views.stat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.AnalyticsEvent;
import unnamed.BaseListFragment;
import unnamed.CalendarAdapter;
import unnamed.CalendarPresenter;
import unnamed.CalendarView;
import unnamed.MatchData;
import unnamed.Presenter;
import unnamed.Tour;
import unnamed.TourArgs;
import unnamed.TourArgsProvider;

public class StatCalendarFragment extends BaseListFragment implements TourArgsProvider, CalendarView{

    @Bind(R.id.recycler_view_tours) RecyclerView recyclerViewTours;
    private CalendarAdapter adapter;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;

    @Override
    protected boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    protected Presenter createPresenter() {
        return getTourPresenter();
    }

    public static StatCalendarFragment newInstance(TourArgs arguments) {
        StatCalendarFragment f = new StatCalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable("tour_args", arguments);
        f.setArguments(args);

        return f;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return layoutWithInformation;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.toolbar_title_fixtures);
    }

    protected CalendarPresenter getTourPresenter() {
        return getComponent().calendarPresenter();
    }

    @Override
    public TourArgs getTourArgs() {
        // The key must match the one written in newInstance, or the cast receives null.
        return  (TourArgs) getArguments()
                .getSerializable(
                        "tour_args");
    }

    @Override
    public void addTours(List<Tour> tours) {
        if (adapter != null) adapter.addTours(tours);
    }

    @Override
    public void setTours(List<Tour> tours) {
        if (adapter != null) {
            adapter.setTours(tours);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_command_fix_stat, container, false);
        ButterKnife.bind(this, v);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTours.setLayoutManager(linearLayoutManager);

        // The adapter is kept across view recreation, so tours already loaded survive a back-stack
        // return and loadData can skip reloading them.
        if (adapter == null) {
            adapter = new CalendarAdapter(getActivity(), item -> selectItem(this, item), new CalendarListener() {
                @Override
                public void onScrollToTop() {
                    // Reached from adapter callbacks that may fire before the presenter is
                    // attached, so a null presenter is ignored.
                    if (presenter != null) {
                        ((CalendarPresenter) presenter).reload();
                    }
                }

                @Override
                public void onTabSelected(String tabName) {
                    ((CalendarPresenter) presenter).trackEvent(AnalyticsEvent.TAB_SELECTED, tabName);
                }
            });
        }
        // Set on every new view because the previous RecyclerView was discarded with the old view.
        recyclerViewTours.setAdapter(adapter);

        layoutWithInformation.setClickListener(view -> onRetryClicked(this, view));
        return v;
    }

    /**
     * Retry reloads this list and also asks a parent detail screen to refresh its header, since
     * both come from the same tour.
     */
    public static void onRetryClicked(StatCalendarFragment fragment, View v) {
        if (fragment.presenter != null) {
            ((CalendarPresenter) fragment.presenter).retry();
            Fragment parent = fragment.getParentFragment();
            // The parent is null when this fragment is not nested, and the type test keeps other
            // hosts out.
            if (parent != null && parent instanceof StatFragmentDetail) {
                ((StatFragmentDetail)parent).refresh();
            }
        }
    }

    /**
     * Static and taking the fragment, so the lambda in onCreateView reaches the presenter current
     * at click time.
     */
    public static void selectItem (StatCalendarFragment fragment, MatchData item) {
        ((CalendarPresenter) fragment.presenter).getMatchSelector().selectMatch(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reattached on resume so the list shows the retained adapter even if it was created after
        // the view.
        recyclerViewTours.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Load only while nothing has been shown yet
        if (adapter == null || adapter.isEmpty()) {
            super.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The view may already be unbound, leaving recyclerViewTours null, so the scroll is skipped
     * then.
     */
    @Override
    public void scrollToTop() {
        if (recyclerViewTours != null) {
            recyclerViewTours.scrollToPosition(0);
        }
    }

    /**
     * Adds the scroll-to-top callback to tab selection so one listener object serves the adapter
     * for both.
     */
    public interface CalendarListener extends StatFragmentDetail.TabListener {
        void onScrollToTop();
    }
}
