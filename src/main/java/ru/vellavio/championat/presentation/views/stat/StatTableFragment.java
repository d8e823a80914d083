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

import unnamed.AnalyticsEvent;
import unnamed.BaseListFragment;
import unnamed.MatchData;
import unnamed.MatchSelectable;
import unnamed.Presenter;
import unnamed.TableAdapter;
import unnamed.TableData;
import unnamed.TablePresenter;
import unnamed.TableView;
import unnamed.TourArgs;
import unnamed.TourArgsProvider;

/**
 * Tournament table tab; the adapter only exists after showTable, and its presence tells loadData
 * the table is loaded.
 */
public class StatTableFragment extends BaseListFragment
        implements TourArgsProvider, TableView, MatchSelectable {

    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;
    @Bind(R.id.recycler_view_tours) RecyclerView recyclerViewTours;

    TableAdapter adapter;

    @Override
    protected boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    protected Presenter createPresenter() {
        return getTablePresenter();
    }

    public static StatTableFragment newInstance(TourArgs arguments) {
        StatTableFragment f = new StatTableFragment();
        Bundle args = new Bundle();
        args.putSerializable("tour_args", arguments);
        f.setArguments(args);
        return f;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.toolbar_title_table);
    }

    protected TablePresenter getTablePresenter() {
        return getComponent().tablePresenter();
    }

    private TourArgs getTourArgs() {
        return  (TourArgs) getArguments()
                .getSerializable(
                        "tour_args");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout parameters from the XML are not applied.
        View v = inflater.inflate(R.layout.fragment_command_table_stat, null);
        ButterKnife.bind(this, v);

        v.setBackgroundColor(getResources().getColor(R.color.green));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTours.setLayoutManager(linearLayoutManager);

        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry also refreshes a parent detail screen, matching the fixtures tab.
                if (presenter != null) {
                    ((TablePresenter) presenter).retry();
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

        // Adapter is null until the table arrives; setting null then simply leaves the list empty.
        recyclerViewTours.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void selectItem (MatchData item) {
        ((TablePresenter) presenter).getMatchSelector().selectMatch(item);
    }

    @Override
    protected void loadData() {
        // The adapter is only created once the table has arrived
        if (adapter == null) {
            ((TablePresenter)presenter).loadTour(getTourArgs());
            super.loadData();
        }
    }


    @Override
    public void showTable(TableData data) {
        // A new adapter replaces any previous one on every table delivery; getTourArgs must be
        // non-null here because getSport is called on it.
        adapter = new TableAdapter(this, getActivity(), getTourArgs().getSport(), new StatFragmentDetail.TabListener() {

            @Override
            public void onTabSelected(String tabName) {
                ((TablePresenter) presenter).trackEvent(AnalyticsEvent.TAB_SELECTED, tabName);
            }
        });
        // Set before setData so the list observes the data change.
        recyclerViewTours.setAdapter(adapter);
        adapter.setData(data);

    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return layoutWithInformation;
    }

    @Override
    public void scrollToTop() {
        if (recyclerViewTours != null) {
            recyclerViewTours.scrollToPosition(0);
        }
    }
}
