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

import unnamed.AnalyticsEvent;
import unnamed.EventKind;
import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.SelectSportPresenter;
import unnamed.SelectSportView;
import unnamed.SportHelper;
import unnamed.SportSelectAdapter;
import unnamed.SportSelectListener;
import unnamed.Tournament;
import unnamed.BaseFragment2;

/**
 * Lists the sports and tournaments to choose from. A selection is forwarded to the presenter's
 * router.
 */
public class StatSelectSportFragment extends BaseFragment2 implements SelectSportView, SportSelectListener {

    @Bind(2131820862)
    RecyclerView recyclerView;
    private SportSelectAdapter adapter;

    @Override
    protected Presenter createPresenter() {
        return getComponent();
    }

    protected SelectSportPresenter getComponent() {
        return getPresenterFactory().getSelectSportPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968685, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the adapter survives from an earlier view, it is reattached and the presenter
        // restores its state. On the first creation it stays null until showSports runs.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            ((SelectSportPresenter) presenter).restoreState();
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
    public List<ListItem> getSelectedItems() {
        return null;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    public void showSports(List<EventKind> sports, List<Tournament> tournaments) {
        // Each sport is paired with its localized title for display.
        List<SportSelectAdapter.SportItem> items = new ArrayList<>();
        for (EventKind e : sports) {
            items.add(new SportSelectAdapter.SportItem(SportHelper.getTitle(e, getContext()), e));
        }
        // The adapter is rebuilt on every call and kept in a field, so onActivityCreated can
        // reattach it after the view is re-created.
        adapter = new SportSelectAdapter(getActivity(), items, tournaments, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSportSelected(EventKind sport) {
        ((SelectSportPresenter) presenter).getRouter().openSport(sport);
        ((SelectSportPresenter) presenter).trackEvent(AnalyticsEvent.ITEM_SELECTED, sport.toString());
    }

    @Override
    public void onTournamentSelected(Tournament tournament) {
        ((SelectSportPresenter) presenter).getRouter().openTournament(tournament);
    }
}
