package ru.vellavio.championat.presentation.views.lenta;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.LentaPresenter;
import unnamed.LentaView;
import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.TabPage;
import unnamed.TabsPresenterFragment;

/**
 * Host screen with two feed tabs and a toolbar button that opens the fresh feed, labelled with the
 * count of fresh items.
 */
public class LentaFragment extends TabsPresenterFragment implements LentaView {

    private static final String PREFS_NAME = "ru.vellavio.championat";

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.toolbar_layout)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager pager;

    private final List<ListItem> tabItems = new ArrayList<>();

    private String titleText = "";

    private SharedPreferences prefs = null;

    @Override
    protected Presenter createPresenter() {
        return getLentaPresenter();
    }

    protected LentaPresenter getLentaPresenter() {
        return getComponent().lentaPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("this", "onResume: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lenta, container, false);

        ButterKnife.bind(this, view);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // prefs must be set before refreshNewsIfStale runs, since the check reads it.
        prefs = getHostActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        refreshNewsIfStale();

        return view;
    }

    private void refreshNewsIfStale() {
        // Teams are refreshed when the stored time is over one day old (86,400,000 ms). A missing
        // key reads as 0, so the first run always refreshes.
        if (System.currentTimeMillis() - prefs.getLong(getString(R.string.key_last_team_update), 0) > 24 * 60 * 60 * 1000) {
            ((LentaPresenter) getPresenter()).updateTeams(getContext(), prefs);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected ViewPager getViewPager() {
        return pager;
    }

    @Override
    protected List<TabPage> getPages() {
        return Arrays.asList(
                new TabPage(getString(R.string.tab_title_feed), LentaFeedFragment.newInstance(false)),
                new TabPage(getString(R.string.tab_title_fanzone), LentaFeedFragment.newInstance(true)));
    }

    @Override
    public String getScreenTitle() {
        return getResources().getString(R.string.title_navigation_lenta);
    }

    @Override
    public List<ListItem> getListItems() {
        return tabItems;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    public View createTabButton() {
        final Button button = (Button) LayoutInflater.from(getContext()).inflate(R.layout.tab_right_button, null);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LentaPresenter) presenter).getRouter().openFreshFeed(LentaFragment.this);
            }
        });
        // The text is captured when the button is created; it uses the latest value set by
        // setFreshCount.
        button.setText(titleText);
        return button;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void setFreshCount(int freshCount) {
        // Example: freshCount 3 gives "TITLE (3)"; zero or negative shows the bare upper-cased
        // title.
        titleText = getString(R.string.category_title_freshfeed).toUpperCase();
        if (freshCount > 0) {
            titleText = String.format(Locale.getDefault(), "%s (%d)", titleText, freshCount);
        }
        updateToolbar();
    }

    @Override
    public void saveLastUpdateTime() {
        // Written with apply(), asynchronously; this is the timestamp refreshNewsIfStale compares
        // against.
        prefs.edit().putLong(getString(R.string.key_last_team_update), System.currentTimeMillis()).apply();
    }

    @Override
    public Context provideContext() {
        return this.getContext();
    }
}
