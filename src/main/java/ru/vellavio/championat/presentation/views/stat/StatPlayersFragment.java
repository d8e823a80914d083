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

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.stat.StatHeader;
import ru.vellavio.championat.domain.model.stat.StatPlayersVO;
import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.presentation.adapters.StatPlayersAdapterRecyclerMulti;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.StatPlayersPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.ScrollableFragment;
import ru.vellavio.championat.presentation.views.interfaces.StatPlayersView;

/**
 * Shows player statistics grouped by tour. inflateHeaders builds the adapter once, and inflatePlayersForHeader
 * then fills in the players for a single tour.
 */
public class StatPlayersFragment extends BaseFragment<StatPlayersPresenter, MainRouter> implements StatPlayersView, ScrollableFragment {

    @Bind(2131820866)
    LayoutWithInformation layoutWithInformation;
    @Bind(2131820862)
    RecyclerView recyclerView;
    StatPlayersAdapterRecyclerMulti adapter;
    private TourRef tourArgs;

    @Override
    protected StatPlayersPresenter createPresenter() {
        return getComponent();
    }

    public static StatPlayersFragment newInstance(TourRef tourArgs) {
        StatPlayersFragment fragment = new StatPlayersFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("tour_args", tourArgs);
        fragment.setArguments(arguments);
        return fragment;
    }

    protected StatPlayersPresenter getComponent() {
        return getFragmentComponent().getStatPlayersPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This inflates with a null parent, so the root's layout params from the XML are not
        // applied.
        final View view = inflater.inflate(2130968683, null);
        ButterKnife.bind(this, view);
        view.setBackgroundColor(getResources().getColor(2131689487));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // tourArgs must be set before onInitializePresenter and inflateHeaders use it. Both read the field.
        tourArgs = (TourRef) getArguments().getSerializable("tour_args");
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter may not exist yet when the retry control is tapped. In that case
                // the tap does nothing.
                if (presenter != null) {
                    presenter.initialize();
                    Fragment fragment = getParentFragment();
                    // This refreshes the detail container as well as this tab when the parent is a
                    // StatFragmentDetail. The instanceof check already excludes null.
                    if (fragment != null && fragment instanceof StatFragmentDetail) {
                        ((StatFragmentDetail) fragment).refresh();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reattaches the adapter kept across view re-creation. Before inflateHeaders has run,
        // adapter is null and the list is empty.
        recyclerView.setAdapter(adapter);
    }

    // Requests the tours only while no adapter has been created yet
    @Override
    protected void onInitializePresenter() {
        // Once inflateHeaders has built the adapter, later calls skip the network load, so returning
        // to the tab reuses the data.
        if (adapter == null) {
            presenter.setTour(tourArgs);
            super.onInitializePresenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void inflateHeaders(List<StatHeader> players) {
        // The adapter is rebuilt on every inflateHeaders call. Any per-tour players set earlier
        // through inflatePlayersForHeader are lost.
        adapter = new StatPlayersAdapterRecyclerMulti(getContext(), tourArgs, new StatPlayersAdapterRecyclerMulti.StatPlayersTabSelectionListener() {
            @Override
            public void onTabSelected(StatHeader tour) {
                sendAnalyticsEvent(AnalyticsActionType.TAB_SELECTED, tour.getTitle());
                presenter.getStatPlayers(tour);
            }
        }, players);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void inflatePlayersForHeader(StatHeader tour, List<StatPlayersVO> players) {
        // This throws if it is called before inflateHeaders has created the adapter.
        adapter.addPlayers(tour, players);
    }

    @Override
    public void scrollTop() {
        // The view may already be unbound, leaving recyclerView null.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
