/*
 * Shows one tournament: a header with logo, name and country flag, filled through inflate, above a
 * tabbed pager. The pager holds three pages, StatCalendarFragment, StatTableFragment and
 * StatPlayersFragment, each built with the same TourRef. That TourRef comes from the "TOUR_ARG"
 * argument, read lazily by whichever of getFragmentPages and onCreateView runs first.
 * onInitializePresenter hands it to the presenter. Child tabs call refresh from their retry
 * handlers so this presenter is initialized again along with theirs.
 */
package ru.vellavio.championat.presentation.views.stat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.tour.TourRef;
import ru.vellavio.championat.domain.model.tour.Tournament;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.stat.TournamentPresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.BaseTabFragment;
import ru.vellavio.championat.presentation.views.FragmentPage;
import ru.vellavio.championat.presentation.views.interfaces.TournamentView;

public class StatFragmentDetail extends BaseTabFragment<TournamentPresenter, MainRouter> implements TournamentView {

    /**
     * Tab-selection callback used inside child lists. StatCalendarFragment's listener interface
     * extends it, and StatTableFragment passes an instance to its adapter; both report the tab
     * name to analytics.
     */
    public interface OnTabMenuItemSelectedListener {
        void onMenuItemSelected(String tabName);
    }

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.logo) ImageView logo;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.country) TextView country;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.pager) ViewPager pager;

    /**
     * Null until first read from the arguments, and every child page receives this same value.
     */
    private TourRef tour;

    @Override
    protected TournamentPresenter createPresenter() {
        return getDetailPresenter();
    }

    public static StatFragmentDetail newInstance(TourRef tour) {
        StatFragmentDetail fragment = new StatFragmentDetail();
        Bundle args = new Bundle();
        // The key must match the two reads in onCreateView and getFragmentPages.
        args.putSerializable("TOUR_ARG", tour);
        fragment.setArguments(args);
        return fragment;
    }

    protected TournamentPresenter getDetailPresenter() {
        return getFragmentComponent().getTournamentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read lazily here and in getFragmentPages, whichever runs first, so tour is set
        // before use.
        if (tour == null) {
            tour = (TourRef) getArguments().getSerializable("TOUR_ARG");
        }
        View v = inflater.inflate(R.layout.fragment_command_detail_stat, container, false);
        ButterKnife.bind(this, v);

        // Scrollable mode lets the tabs scroll sideways instead of being squeezed to fit the
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        return v;
    }

    /**
     * Re-initializes this presenter; it is called from the child tabs' retry handlers and does
     * nothing while no presenter exists.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.initialize();
        }
    }

    @Override
    protected void onInitializePresenter() {
        // The tour has to be on the presenter before the base initialization runs.
        presenter.setTourRef(tour);
        super.onInitializePresenter();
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
        // getFragmentPages runs in onCreate, before onCreateView, so tour is read here as well.
        if (tour == null) {
            tour = (TourRef) getArguments().getSerializable("TOUR_ARG");
        }
        // The list order sets the tab order: calendar first, then table, then players.
        return Arrays.asList(
                new FragmentPage(getString(R.string.toolbar_title_fixtures), StatCalendarFragment.newInstance(tour)),
                new FragmentPage(getString(R.string.toolbar_title_table), StatTableFragment.newInstance(tour)),
                new FragmentPage(getString(R.string.toolbar_title_stat), StatPlayersFragment.newInstance(tour)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void inflate(Tournament club) {
        // A null tournament leaves the header as it is.
        if (club != null) {
            Utils.loadTourLogo(club, logo);

            title.setText(club.getName());

            Drawable drawable = Utils.getFlagIconByCountryCode(getContext(), club.getCountryCode());
            // Puts the flag at the right end of the country text, with no drawable on the other
            // three sides.
            country.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            country.setText(club.getCountry());
        }
    }

    @Override
    public String getTitle() {
        return getActivity().getString(R.string.toolbar_tours_title);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        // Returns null, so this screen supplies no error layout of its own; the retry layouts live
        // in the child tabs.
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
