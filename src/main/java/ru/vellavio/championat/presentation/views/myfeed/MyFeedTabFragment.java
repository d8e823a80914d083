package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.ListItem;
import unnamed.Presenter;
import unnamed.MyFeedTabPresenter;
import unnamed.BaseTabFragment;
import unnamed.TabPage;
import unnamed.MyFeedNewsFragment;

/**
 * Tab container for the personal feed with news and matches pages and a toolbar refresh-all
 * button.
 */
public class MyFeedTabFragment extends BaseTabFragment {
    @Bind(R.id.tabs)
    TabLayout tabLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager pager;

    private Button refreshButton;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    protected MyFeedTabPresenter getPresenter() {
        return getComponent().getMyFeedTabPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myfeed_tab, container, false);
        ButterKnife.bind(this, rootView);

        // Fill gravity spreads the two tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The button is inflated without a parent because the toolbar host attaches it via
        // getToolbarActionView.
        refreshButton = (Button) inflater.inflate(R.layout.toolbar_refresh_button, null);
        refreshButton.setText(getString(R.string.menu_refresh_all));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyFeedTabPresenter) presenter).getRouter().refreshAll(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropped with the view so the toolbar host does not keep a button from a destroyed view;
        // getToolbarActionView returns null until the next view exists.
        refreshButton = null;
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
        // Order sets the tab order: news first, matches second; new fragments are created on each
        // call.
        return Arrays.asList(
                new TabPage(getString(R.string.bottom_tab_title_news), new MyFeedNewsFragment()),
                new TabPage(getString(R.string.bottom_tab_title_matches), new MyFeedMatchesFragment()));
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.gtm_screen_name_myfeed);
    }

    @Override
    public String getActionName() {
        return getActivity().getString(R.string.gtm_action_myfeed_mm);
    }

    @Override
    public List<ListItem> getMenuItems() {
        return Collections.emptyList();
    }

    @Override
    public View getToolbarActionView() {
        return refreshButton;
    }

    @Override
    protected LayoutWithInformation getInformationLayout() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
