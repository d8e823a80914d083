/*
 * Hosts the feed's news and matches pages in tabs under a toolbar and hands the tab layout, pager
 * and pages to BaseTabFragment. Views are bound in onCreateView and the toolbar action button is
 * inflated in onViewCreated; both are released in onDestroyView. The toolbar has no menu buttons,
 * only that action view.
 */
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
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyFeedPresenter;
import ru.vellavio.championat.presentation.views.BaseTabFragment;
import ru.vellavio.championat.presentation.views.FragmentPage;

/**
 * Tab container for the personal feed with news and matches pages and a toolbar button that opens
 * the subscriptions in a new edit transaction.
 */
public class MyFeedTabFragment extends BaseTabFragment<MyFeedPresenter, MainRouter> {
    @Bind(R.id.tabs)
    TabLayout tabLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager pager;

    /**
     * Inflated in onViewCreated and returned by getToolbarActionView; it is null before that and
     * after onDestroyView.
     */
    private Button refreshButton;

    @Override
    protected MyFeedPresenter createPresenter() {
        return getMyFeedPresenter();
    }

    protected MyFeedPresenter getMyFeedPresenter() {
        return getFragmentComponent().getMyFeedPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_myfeed_tab, container, false);
        ButterKnife.bind(this, rootView);

        // Tabs share the full width instead of keeping their natural size.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With a null root, the layout's own root layout parameters are not applied, so whoever
        // places the button sets its size.
        refreshButton = (Button) inflater.inflate(R.layout.toolbar_refresh_button, null);
        refreshButton.setText(getString(R.string.menu_refresh_all));
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click passes the current time in milliseconds to the router, so repeated
                // clicks send distinct values.
                presenter.getRouter().routeToSubscriptions(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared together with the bound views so the fragment keeps no button from the old view.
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
    protected List<FragmentPage> getFragmentPages() {
        // Each call creates new fragment instances, in tab order news then matches.
        return Arrays.asList(
                new FragmentPage(getString(R.string.bottom_tab_title_news), new MyFeedNewsFragment()),
                new FragmentPage(getString(R.string.bottom_tab_title_matches), new MyFeedMatchesFragment()));
    }

    @Override
    public String getTitle() {
        return getString(R.string.nav_funzone);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return Collections.emptyList();
    }

    @Override
    public View getToolbarActionView() {
        return refreshButton;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
