/*
 * Hosts two LentaFeedFragment pages in a tabbed pager: the first is built with onMain false, the
 * second with onMain true. It also hands its toolbar, tabs, pager and title to BaseTabFragment.
 * The toolbar button list starts empty. Each hasFilter call from the presenter replaces it with a
 * single filter button, whose icon shows whether a filter is set and whose click opens the filter
 * screen through the router. resolveActionBar is then called after the list changes.
 */
package ru.vellavio.championat.presentation.views.lenta;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.lenta.HasLentaFilterPresenter;
import ru.vellavio.championat.presentation.views.BaseTabFragment;
import ru.vellavio.championat.presentation.views.FragmentPage;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

/**
 * Host screen with two feed tabs and a toolbar button that opens the sport filter, marked while a
 * filter is set.
 */
public class LentaFragment extends BaseTabFragment<HasLentaFilterPresenter, MainRouter> implements HasFilterView {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.toolbar_layout)
    Toolbar toolbar;

    @Bind(R.id.pager)
    ViewPager pager;

    /**
     * getToolbarButtons returns this same list object, so changes made by hasFilter show up on the
     * next read; the list is empty until hasFilter first runs.
     */
    private final List<ToolbarButton> tabItems = new ArrayList<>();

    @Override
    protected HasLentaFilterPresenter createPresenter() {
        return getFragmentComponent().getHasLentaFilterPresenter();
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

        // Fill gravity spreads the two tabs evenly across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        return view;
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
    protected List<FragmentPage> getFragmentPages() {
        // Each call creates new feed fragments; the second argument to newInstance is the onMain
        // flag that each page passes to its presenter.
        return Arrays.asList(
                new FragmentPage(getString(R.string.tab_title_feed), LentaFeedFragment.newInstance(false)),
                new FragmentPage(getString(R.string.tab_title_fanzone), LentaFeedFragment.newInstance(true)));
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.title_navigation_lenta);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return tabItems;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        // This screen has no error view; errors are shown by the feed pages.
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void hasFilter(Boolean hasFilter) {
        // Clearing first means repeated calls always leave exactly one filter button.
        tabItems.clear();
        tabItems.add(new ToolbarButton(getString(R.string.filter_title), hasFilter ? R.drawable.ic_filter_active : R.drawable.ic_filter,
                () -> getPresenter().getRouter().onShowLentaFilterActivity(this)));
        resolveActionBar();
    }
}
