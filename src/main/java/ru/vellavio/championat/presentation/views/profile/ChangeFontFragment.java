/*
 * Lets the user pick a news text size on a font bar and preview it in a settings list. Moving the
 * bar's right pin reports its index to the presenter. The presenter answers through the
 * ChangeFontView callbacks: showFontSize moves the bar, showItems fills the list, applyFontSize
 * resizes the preview and setSaveEnabled toggles the save text. Tapping save hands the bar's
 * current size to the presenter and then asks it to refresh. The adapter and its FontSizeHolder
 * last for the fragment's whole life, while the views are rebound on each onCreateView.
 */
package ru.vellavio.championat.presentation.views.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appyvet.rangebar.RangeBar;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.ChangeFontSizeView;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.presentation.adapters.SettingsListAdapter;
import ru.vellavio.championat.presentation.model.SettingsItem;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.presenters.profile.ChangeFontPresenter;
import ru.vellavio.championat.presentation.adapters.FontSizeHolder;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.interfaces.ChangeFontView;

/**
 * Фрагмент окна Изменения размера шрифта.
 */

public class ChangeFontFragment extends BaseCollapseToolbarFragment<ChangeFontPresenter, MainRouter> implements ChangeFontView {

    /**
     * toString on a Class yields "class " plus the full name, for example "class
     * ru.vellavio.championat.presentation.views.profile.ChangeFontFragment".
     */
    public static final String TAG = ChangeFontFragment.class.toString();
    @Bind(R.id.settings_list) RecyclerView settingsList;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.fontBar) ChangeFontSizeView fontBar;
    @Bind(R.id.save_txt) TextView saveTxt;

    private SettingsListAdapter adapter;
    /**
     * The same holder instance is passed to the adapter in onCreate, and applyFontSize changes it
     * in place instead of replacing it.
     */
    private FontSizeHolder fontSizeHolder = new FontSizeHolder(2);

    public static ChangeFontFragment newInstance() {
        return new ChangeFontFragment();
    }

    @OnClick(R.id.save_txt)
    void saveSize() {
        getPresenter().saveFontSize(fontBar.getSize());
        getPresenter().refresh();
    }

    @Override
    public void setSaveEnabled(boolean isEnable) {
        if (isEnable) {
            saveTxt.setEnabled(true);
        } else {
            saveTxt.setEnabled(false);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.activity_main_toolbar_title_change_text);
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
    protected ChangeFontPresenter createPresenter() {
        return getFragmentComponent().getChangeFontPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onCreateView, so setupList always finds an adapter. The adapter is
        // not rebuilt when only the view is recreated, so the items it holds carry over.
        adapter = new SettingsListAdapter(fontSizeHolder);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_news_text_size_fragment, container, false);

        ButterKnife.bind(this, view);

        resolveActionBar();

        setupList();

        fontBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // Only rightPinIndex is used as the size: moving the right pin to index 3 calls
                // onFontSizeChanged(3), and the left pin is ignored.
                getPresenter().onFontSizeChanged(rightPinIndex);
            }
        });

        return view;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    private void setupList() {
        settingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        settingsList.setItemAnimator(new DefaultItemAnimator());
        settingsList.setAdapter(adapter);
        // Tells the RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout when items change.
        settingsList.setHasFixedSize(true);
    }

    @Override
    public void applyFontSize(int size) {
        // The holder is changed in place, so the adapter, which was given this same instance,
        // already holds the new size when refresh is called.
        fontSizeHolder.setSize(size);
        adapter.refresh();
    }

    @Override
    public void showItems(ArrayList<SettingsItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showFontSize(Integer fontSize) {
        fontBar.setSize(fontSize);
    }
}
