/*
 * Base screen for picking several sports from a checkable list, with the title text left to
 * subclasses. onCreateView inflates the layout, binds the views and wires the retry, item and done
 * handlers. The presenter later fills the list through inflate and reads the choices back through
 * getViewModel. Item taps toggle the row through the adapter and report the picked sport to
 * analytics, and the done button leaves the screen by a back press.
 */
package ru.vellavio.championat.presentation.views;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.adapters.SportMultiChoiceAdapter;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportsMultiChoiceView;

public abstract class SportMultiChoiceFilterFragment<P extends Presenter<SportsMultiChoiceView, MainRouter>>
        extends BaseToolbarFragment<P, MainRouter>
        implements SportsMultiChoiceView {

    @Bind(R.id.list_view_filter)
    ListView lvMain;
    @Bind(R.id.layout_with_information)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.done_btn)
    protected FloatingActionButton done;
    @Bind(R.id.sport_filter_title)
    TextView sportFilterTitle;

    private SportMultiChoiceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sport_filter_fragment, container, false);

        ButterKnife.bind(this, view);

        // Tapping the information layout calls presenter.initialize again; the handler skips a
        // null presenter.
        layoutWithInformation.setClickListener(v -> onRetryClick(this, v));

        // Multiple choice lets the list keep a checked state for every row at once; inflate sets
        // the starting states.
        lvMain.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvMain.setOnItemClickListener((parent, v, position, id) -> onItemClick(this, parent, v, position, id));
        done.setOnClickListener(v -> onCloseClick(this, v));
        sportFilterTitle.setText(getSportFilterTitle());
        return view;
    }

    @StringRes
    protected abstract int getSportFilterTitle();

    public static void onRetryClick(SportMultiChoiceFilterFragment fragment, View v) {
        if(fragment.presenter != null) {
            fragment.presenter.initialize();
        }
    }

    public static void onItemClick(SportMultiChoiceFilterFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        // Taps that come before inflate has created the adapter are ignored. The adapter toggles
        // the row first, then the sport of that row is sent as the event label.
        if(fragment.adapter != null) {
            fragment.adapter.onItemClick(position);
            fragment.sendAnalyticsEvent(AnalyticsActionType.ITEM_SELECTED,
                    fragment.adapter.getItem(position).getValue().getSport().toString());
        }
    }

    public static void onCloseClick(SportMultiChoiceFilterFragment fragment, View v) {
        // Closing is a back press on the host activity, so the screen leaves as if Back were
        // pressed.
        fragment.getActivity().onBackPressed();
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void inflate(List<CheckedViewModel<SportModel>> items) {
        // Each call builds a new adapter that replaces any earlier one.
        adapter = new SportMultiChoiceAdapter(getContext(), items);
        lvMain.setAdapter(adapter);
        // Check states are applied after setAdapter so that every position exists. For example,
        // three items that are checked, unchecked and checked mark rows 0 and 2.
        for(int i = 0; i < items.size(); ++i) {
            lvMain.setItemChecked(i, items.get(i).isChecked());
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.switch_sport);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the view handlers must not run after this.
        ButterKnife.unbind(this);
    }

    @Override
    public List<CheckedViewModel<SportModel>> getViewModel() {
        // Null until inflate has run; after that, the adapter's collection.
        return adapter == null ? null : adapter.getCollection();
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // Returns null rather than an empty list.
        return null;
    }
}
