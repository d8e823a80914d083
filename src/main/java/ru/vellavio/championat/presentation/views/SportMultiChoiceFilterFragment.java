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
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.CheckedViewModel;

import unnamed.AnalyticsEvent;
import unnamed.BaseFragment2;
import unnamed.CloseClickFactory;
import unnamed.ItemClickFactory;
import unnamed.ListItem;
import unnamed.MainView;
import unnamed.Presenter;
import unnamed.RetryClickFactory;
import unnamed.SportAdapter;
import unnamed.SportFilterView;
import unnamed.SportItem;

/**
 * Multi-choice sport filter list. Subclasses supply only the title resource and the presenter.
 */
public abstract class SportMultiChoiceFilterFragment<P extends Presenter<SportFilterView, MainView>>
        extends BaseFragment2<P, MainView>
        implements SportFilterView {

    @Bind(R.id.list_view_filter)
    ListView lvMain;
    @Bind(R.id.layout_with_information)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.done_btn)
    protected FloatingActionButton done;
    @Bind(R.id.sport_filter_title)
    TextView sportFilterTitle;

    private SportAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sport_filter_fragment, container, false);

        ButterKnife.bind(this, view);

        layoutWithInformation.setClickListener(RetryClickFactory.create(this));

        // Multiple choice lets the ListView keep each row's checked state, which showItems sets
        // from the models.
        lvMain.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvMain.setOnItemClickListener(ItemClickFactory.create(this));
        done.setOnClickListener(CloseClickFactory.create(this));
        sportFilterTitle.setText(getTitleResId());
        return view;
    }

    @StringRes
    protected abstract int getTitleResId();

    public static void onRetryClick(SportMultiChoiceFilterFragment fragment, View v) {
        if(fragment.presenter != null) {
            fragment.presenter.reload();
        }
    }

    /**
     * Clicks are ignored until showItems has made an adapter. The item's value is cast to
     * SportItem, and presenter is used with no null check, unlike onRetryClick.
     */
    public static void onItemClick(SportMultiChoiceFilterFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        if(fragment.adapter != null) {
            fragment.adapter.toggle(position);
            fragment.presenter.logEvent(AnalyticsEvent.ITEM_SELECTED,
                    ((SportItem) fragment.adapter.getItem(position).getValue()).getSport().toString());
        }
    }

    public static void onCloseClick(SportMultiChoiceFilterFragment fragment, View v) {
        // Closing is done through back navigation and does not commit the selection itself.
        fragment.getActivity().onBackPressed();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return layoutWithInformation;
    }

    /**
     * A new adapter replaces the old one on each call. Row i's check state is copied from
     * items.get(i), so the list order must match the adapter's order.
     */
    @Override
    public void showItems(List<CheckedViewModel<SportItem>> items) {
        adapter = new SportAdapter(getContext(), items);
        lvMain.setAdapter(adapter);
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
        ButterKnife.unbind(this);
    }

    /**
     * Null before the first showItems, so callers must handle null.
     */
    @Override
    public List<CheckedViewModel<SportItem>> getCheckedItems() {
        return adapter == null ? null : adapter.getItems();
    }

    @Override
    public List<ListItem> getListItems() {
        return null;
    }
}
