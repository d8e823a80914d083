/*
 * Shows a tournament's match calendar in a RecyclerView for the TourRef that newInstance stores in
 * the arguments. StatMatchPresenter pushes past and upcoming matches through inflatePastCalendar
 * and inflateFeatureCalendar into a single StatCalendarAdapterRecycler. A click on a match goes
 * through selectItem to the router's match protocol screen. The adapter's request for past matches
 * goes back to the presenter. The retry layout re-initializes both this presenter and the parent
 * StatFragmentDetail's.
 */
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

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.TeamMatch;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.adapters.StatCalendarAdapterRecycler;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.StatMatchPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.ScrollableFragment;
import ru.vellavio.championat.presentation.views.interfaces.StatCalendarView;

public class StatCalendarFragment extends BaseFragment<StatMatchPresenter, MainRouter> implements StatCalendarView, ScrollableFragment {

    @Bind(R.id.recycler_view_tours) RecyclerView recyclerViewTours;
    /**
     * Created on the first onCreateView, so inflate calls that arrive before then find it null.
     */
    private StatCalendarAdapterRecycler adapter;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;

    @Override
    protected StatMatchPresenter createPresenter() {
        return getTourPresenter();
    }

    /**
     * Stores the tour under "tour_args", the key getTourRef reads back, so the fragment must be
     * created here for getTourRef to work.
     */
    public static StatCalendarFragment newInstance(TourRef arguments) {
        StatCalendarFragment f = new StatCalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable("tour_args", arguments);
        f.setArguments(args);

        return f;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    protected StatMatchPresenter getTourPresenter() {
        return getFragmentComponent().getStatMatchPresenter();
    }

    @Override
    public TourRef getTourRef() {
        return  (TourRef) getArguments()
                .getSerializable(
                        "tour_args");
    }

    @Override
    public void inflatePastCalendar(List<TeamMatch> tours) {
        // With no adapter yet, the matches are dropped rather than queued, and the null check
        // keeps such early calls from throwing.
        if (adapter != null) adapter.setPastCalendar(tours);
    }

    @Override
    public void inflateFeatureCalendar(List<TeamMatch> tours) {
        if (adapter != null) {
            adapter.setFeaturedCalendar(tours);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_command_fix_stat, container, false);
        ButterKnife.bind(this, v);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTours.setLayoutManager(linearLayoutManager);

        // The adapter is kept across view recreation, so tours already loaded survive a back-stack
        // return and onInitializePresenter can skip reloading them.
        if (adapter == null) {
            // Item clicks open the match protocol. The listener forwards the adapter's
            // past-matches request to the presenter only while one exists, and it reports tab
            // switches as TAB_SELECTED analytics events carrying the tab name.
            adapter = new StatCalendarAdapterRecycler(getActivity(), item -> selectItem(this, item), new OnStatCalendarMenuItemSelectedListener() {
                @Override
                public void loadPastCalendar() {
                    if (presenter != null) {
                        presenter.loadPastCalendar();
                    }
                }

                @Override
                public void onMenuItemSelected(String tabName) {
                    sendAnalyticsEvent(AnalyticsActionType.TAB_SELECTED, tabName);
                }
            });
        }
        recyclerViewTours.setAdapter(adapter);

        // Retry goes through onRetryClicked, which reloads this tab and asks the parent
        // StatFragmentDetail to refresh.
        layoutWithInformation.setClickListener(view -> onRetryClicked(this, view));
        return v;
    }

    /**
     * Re-initializes the presenter. When this tab sits inside a StatFragmentDetail, it then calls
     * that fragment's refresh so the parent presenter is initialized again too. Without a
     * presenter nothing happens.
     */
    public static void onRetryClicked(StatCalendarFragment fragment, View v) {
        if (fragment.presenter != null) {
            fragment.presenter.initialize();
            Fragment parent = fragment.getParentFragment();
            if (parent != null && parent instanceof StatFragmentDetail) {
                ((StatFragmentDetail)parent).refresh();
            }
        }
    }

    public static void selectItem (StatCalendarFragment fragment, Match item) {
        fragment.presenter.getRouter().onShowMatchProtocolFragment(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Attaches the kept adapter again on every resume, so the list shows it after the fragment
        // returns.
        recyclerViewTours.setAdapter(adapter);
    }

    @Override
    protected void onInitializePresenter() {
        // Load only while nothing has been shown yet
        if (adapter == null || adapter.empty()) {
            super.onInitializePresenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears only the bound views through the ViewBinder, and the adapter field stays
        // set for the next onCreateView to reuse.
        ButterKnife.unbind(this);
    }

    @Override
    public void scrollTop() {
        // The list is null after onDestroyView has unbound the views, so calls arriving then do
        // nothing.
        if (recyclerViewTours != null) {
            recyclerViewTours.scrollToPosition(0);
        }
    }

    /**
     * Adds the request for past matches to tab selection so one listener object serves the adapter
     * for both.
     */
    public interface OnStatCalendarMenuItemSelectedListener extends StatFragmentDetail.OnTabMenuItemSelectedListener {
        /**
         * The fragment's implementation forwards this to presenter.loadPastCalendar, but only when
         * a presenter exists.
         */
        void loadPastCalendar();
    }
}
