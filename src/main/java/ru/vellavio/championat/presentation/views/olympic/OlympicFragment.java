package ru.vellavio.championat.presentation.views.olympic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import unnamed.BaseTabsFragment;
import unnamed.ListItem;
import unnamed.OlympicPresenter;
import unnamed.OlympicView;
import unnamed.TabItem;

/**
 * Hosts the Olympic calendar and medals tabs; the base class wires them into the pager and tab
 * layout.
 */
public class OlympicFragment extends BaseTabsFragment implements OlympicView {
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.information) LayoutWithInformation layoutWithInformation;

    @Override
    protected OlympicPresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_olympic, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected ViewPager getViewPager() {
        return pager;
    }

    /**
     * Tab order follows list order: calendar first, medals second. Each call creates new fragment
     * instances.
     */
    @Override
    protected List<TabItem> createTabItems() {
        return Arrays.asList(new TabItem(getString(R.string.olympic_calendar), OlympicCalendarFragment.newInstance()),
                new TabItem(getString(R.string.olympic_medals), OlympicMedalsFragment.newInstance()));
    }

    @Override
    public String getTitle() {
        return getString(R.string.olympic_title);
    }

    @Override
    public List<ListItem> getListItems() {
        return null;
    }

    @Override
    protected LayoutWithInformation getLayoutWithInformation() {
        return layoutWithInformation;
    }

    protected OlympicPresenter getPresenter() {
        return getComponent().getOlympicPresenter();
    }
}
