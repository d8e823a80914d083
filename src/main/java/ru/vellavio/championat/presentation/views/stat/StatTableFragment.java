/*
 * Shows a tournament's standings table for the TourRef stored under "tour_args" by newInstance.
 * onInitializePresenter sets that TourRef as the presenter's filter and initializes it. The
 * presenter answers through inflateData, which builds a StatTableAdapterRecyclerMulti for the
 * tour's sport and fills it. The fragment passes itself to the adapter as the MatchClickListener,
 * so match clicks come back through onMatchViewClicked to the router. The retry layout
 * re-initializes this presenter and the parent StatFragmentDetail's.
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

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.stat.StatTableVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.adapters.StatTableAdapterRecyclerMulti;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.StatTablePresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.ScrollableFragment;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;
import ru.vellavio.championat.presentation.views.interfaces.StatTableView;

/**
 * Tournament table tab; the adapter only exists after inflateData, and its presence tells onInitializePresenter
 * the table is loaded.
 */
public class StatTableFragment extends BaseFragment<StatTablePresenter, MainRouter>
        implements StatTableView, MatchClickListener, ScrollableFragment {

    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;
    @Bind(R.id.recycler_view_tours) RecyclerView recyclerViewTours;

    /**
     * Not cleared in onDestroyView, so after the view is recreated onResume reattaches the last
     * table.
     */
    StatTableAdapterRecyclerMulti adapter;

    @Override
    protected StatTablePresenter createPresenter() {
        return getTablePresenter();
    }

    public static StatTableFragment newInstance(TourRef arguments) {
        StatTableFragment f = new StatTableFragment();
        Bundle args = new Bundle();
        args.putSerializable("tour_args", arguments);
        f.setArguments(args);
        return f;
    }

    protected StatTablePresenter getTablePresenter() {
        return getFragmentComponent().getStatTablePresenter();
    }

    /**
     * Reads the key newInstance wrote; the value is used both for the filter and for the sport
     * passed to the adapter.
     */
    private TourRef getTourArgs() {
        return  (TourRef) getArguments()
                .getSerializable(
                        "tour_args");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_command_table_stat, null);
        ButterKnife.bind(this, v);

        v.setBackgroundColor(getResources().getColor(R.color.green));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTours.setLayoutManager(linearLayoutManager);

        // Retry re-initializes this presenter and, when the fragment is hosted in a
        // StatFragmentDetail, calls its refresh; with no presenter the click is ignored.
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.initialize();
                    Fragment parent = getParentFragment();
                    if (parent != null && parent instanceof StatFragmentDetail) {
                        ((StatFragmentDetail)parent).refresh();
                    }
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before any data has arrived, adapter is null, and setting a null adapter leaves the list
        // empty.
        recyclerViewTours.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // scrollTop's null check depends on this clearing of the list field.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMatchViewClicked (Match item) {
        presenter.getRouter().onShowMatchProtocolFragment(item);
    }

    @Override
    protected void onInitializePresenter() {
        // The adapter is only created once the table has arrived
        if (adapter == null) {
            // The filter is set before the base initialization so the presenter has the tour when
            // it runs.
            presenter.setFilter(getTourArgs());
            super.onInitializePresenter();
        }
    }


    @Override
    public void inflateData(StatTableVO data) {
        // Each call builds a fresh adapter and replaces any earlier table. The tour's sport is
        // passed along, and tab changes inside the table are sent as TAB_SELECTED analytics events
        // with the tab name.
        adapter = new StatTableAdapterRecyclerMulti(this, getActivity(), getTourArgs().getSport(), new StatFragmentDetail.OnTabMenuItemSelectedListener() {

            @Override
            public void onMenuItemSelected(String tabName) {
                sendAnalyticsEvent(AnalyticsActionType.TAB_SELECTED, tabName);
            }
        });
        recyclerViewTours.setAdapter(adapter);
        adapter.setData(data);

    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void scrollTop() {
        // The list is null once the view is unbound, so calls made then do nothing.
        if (recyclerViewTours != null) {
            recyclerViewTours.scrollToPosition(0);
        }
    }
}
