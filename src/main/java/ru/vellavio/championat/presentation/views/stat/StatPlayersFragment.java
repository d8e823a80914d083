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

import unnamed.AnalyticsEvent;
import unnamed.BaseStatFragment;
import unnamed.PlayersAdapter;
import unnamed.PlayersView;
import unnamed.Player;
import unnamed.Presenter;
import unnamed.ScrollableView;
import unnamed.StatPlayersPresenter;
import unnamed.Tour;
import unnamed.TourArgs;

/**
 * Shows player statistics grouped by tour. showPlayers builds the adapter once, and updateSection
 * then fills in the players for a single tour.
 */
public class StatPlayersFragment extends BaseStatFragment implements PlayersView, ScrollableView {

    @Bind(2131820866)
    LayoutWithInformation layoutWithInformation;
    @Bind(2131820862)
    RecyclerView recyclerView;
    PlayersAdapter adapter;
    private TourArgs tourArgs;

    @Override
    protected Presenter createPresenter() {
        return getComponent();
    }

    public static StatPlayersFragment newInstance(TourArgs tourArgs) {
        StatPlayersFragment fragment = new StatPlayersFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("tour_args", tourArgs);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    protected String getTabTitle() {
        return getString(2131296726);
    }

    protected StatPlayersPresenter getComponent() {
        return getPresenterFactory().getStatPlayersPresenter();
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
        // tourArgs must be set before loadData and showPlayers use it. Both read the field.
        tourArgs = (TourArgs) getArguments().getSerializable("tour_args");
        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter may not exist yet when the retry control is tapped. In that case
                // the tap does nothing.
                if (presenter != null) {
                    ((StatPlayersPresenter) presenter).reload();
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
        // This reattaches the adapter kept across view re-creation. Before showPlayers has run,
        // adapter is null and the list is empty.
        recyclerView.setAdapter(adapter);
    }

    // Requests the tours only while no adapter has been created yet
    @Override
    protected void loadData() {
        // Once showPlayers has built the adapter, later calls skip the network load, so returning
        // to the tab reuses the data.
        if (adapter == null) {
            ((StatPlayersPresenter) presenter).loadTours(tourArgs);
            super.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return layoutWithInformation;
    }

    @Override
    public void showPlayers(List<Tour> players) {
        // The adapter is rebuilt on every showPlayers call. Any per-tour players set earlier
        // through updateSection are lost.
        adapter = new PlayersAdapter(getContext(), tourArgs, new PlayersAdapter.TourSelectListener() {
            @Override
            public void onTourSelected(Tour tour) {
                ((StatPlayersPresenter) presenter).trackEvent(AnalyticsEvent.TAB_SELECTED, tour.getTitle());
                ((StatPlayersPresenter) presenter).selectTour(tour);
            }
        }, players);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateSection(Tour tour, List<Player> players) {
        // This throws if it is called before showPlayers has created the adapter.
        adapter.setPlayers(tour, players);
    }

    @Override
    public void scrollToTop() {
        // The view may already be unbound, leaving recyclerView null.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
