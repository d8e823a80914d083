/*
 * Hosts two tabs, a match calendar and a medal table, inside a tab layout and view pager. The
 * fragment only inflates and binds its views. It hands the tab layout, pager, toolbar, page list
 * and title to its tab base class through the overridden getters, and offers its information
 * layout for error messages.
 */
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

import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicPresenter;
import ru.vellavio.championat.presentation.views.BaseTabFragment;
import ru.vellavio.championat.presentation.views.FragmentPage;
import ru.vellavio.championat.presentation.views.interfaces.OlympicView;

public class OlympicFragment extends BaseTabFragment<OlympicPresenter, MainRouter> implements OlympicView {
    /**
     * Package-private so the generated binder can set them; they hold views only between
     * onCreateView and onDestroyView.
     */
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.pager) ViewPager pager;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.layout_with_retry) LayoutWithInformation layoutWithInformation;

    @Override
    protected OlympicPresenter createPresenter() {
        return getFragmentComponent().getOlympicPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_olympic, container, false);
        // Binding right after inflation fills the fields that the getters below return.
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

    @Override
    protected List<FragmentPage> getFragmentPages() {
        // Builds new page fragments on every call, calendar first and medals second, with titles
        // from string resources.
        return Arrays.asList(new FragmentPage(getString(R.string.olympic_calendar), OlympicCalendarFragment.newInstance()),
                new FragmentPage(getString(R.string.olympic_medals), OlympicMedalsFragment.newInstance()));
    }

    @Override
    public String getTitle() {
        return getString(R.string.olympic_title);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // No extra toolbar buttons; null is returned rather than an empty list.
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }
}
