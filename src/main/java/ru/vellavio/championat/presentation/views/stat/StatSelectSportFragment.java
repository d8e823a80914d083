/*
 * Lists sports, together with tournaments, so the user can choose what statistics to open. The
 * presenter calls inflate with both lists, and inflate builds a new adapter from them. The adapter
 * reports clicks back through this fragment as a StatSportItemClickListener. A sport click goes to
 * the tours screen through the router and is logged as an analytics event. A tournament click
 * opens the detail screen.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.adapters.StatAdapterRecyclerMulti;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.StatSelectSportPresenter;
import ru.vellavio.championat.presentation.utils.SportHelper;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.StatSelectSportView;
import ru.vellavio.championat.presentation.views.interfaces.StatSportItemClickListener;

public class StatSelectSportFragment extends BaseToolbarFragment<StatSelectSportPresenter, MainRouter> implements StatSelectSportView, StatSportItemClickListener {

    @Bind(2131820862)
    RecyclerView recyclerView;
    /**
     * Kept across view re-creation, unlike recyclerView, which ButterKnife clears in
     * onDestroyView. It stays null until the first inflate call.
     */
    private StatAdapterRecyclerMulti adapter;

    @Override
    protected StatSelectSportPresenter createPresenter() {
        return getComponent();
    }

    protected StatSelectSportPresenter getComponent() {
        return getFragmentComponent().getStatSelectSportPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968685, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Vertical is already the default for LinearLayoutManager, so this only makes the
        // orientation explicit.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the adapter survives from an earlier view, it is reattached; the presenter loads the
        // watched tournaments again on start. On the first creation it stays null until inflate runs.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getTitle() {
        return getActivity().getString(2131296493);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void inflate(List<Sport> sports, List<Tournament> tournaments) {
        // Each sport becomes one list item titled through SportHelper, in the order given. For
        // example, three sports give three items. An empty list gives an adapter with no sport
        // rows.
        List<StatAdapterRecyclerMulti.StatListItem> items = new ArrayList<>();
        for (Sport e : sports) {
            items.add(new StatAdapterRecyclerMulti.StatListItem(SportHelper.getTitle(e, getContext()), e));
        }
        // Every call replaces the previous adapter, so the newest data wins. Tournaments are
        // passed to the adapter as received.
        adapter = new StatAdapterRecyclerMulti(getActivity(), items, tournaments, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSportItemCicked(Sport sport) {
        presenter.getRouter().onShowStatToursFragment(sport);
        sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED, sport.toString());
    }

    @Override
    public void onTourItemClicked(Tournament tournament) {
        // Unlike a sport click, a tournament click sends no analytics event.
        presenter.getRouter().onShowStatDetailFragment(tournament);
    }
}
