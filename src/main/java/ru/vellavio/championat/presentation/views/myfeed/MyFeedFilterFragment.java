/*
 * Screen with two tabs, teams and players, for the items a user has chosen for their feed. Each
 * tab hosts a child fragment that lists the current selection. onCreateView binds the views,
 * attaches a two-page adapter to the pager and links the tabs to it. The floating add button opens
 * the team or player search through the presenter's router, depending on which page is showing.
 * Views are bound in onCreateView and unbound in onDestroyView, so the view fields are only usable
 * between those two calls.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.MyFeedFilterPresenter;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;

public class MyFeedFilterFragment extends BaseCollapseToolbarFragment<MyFeedFilterPresenter, MainRouter> {
    /**
     * Page positions shared by the pager adapter and the add button. They must stay 0 and 1 to
     * match getCount, which returns 2.
     */
    private static final int TEAMS = 0;
    private static final int PLAYERS = 1;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.fragment_toolbar)
    Toolbar toolbar;
    @Bind(R.id.view_pager)
    ViewPager pager;
    @Bind(R.id.add_button)
    FloatingActionButton addButton;

    @Override
    protected MyFeedFilterPresenter createPresenter() {
        return getFragmentComponent().getMyFeedFilterPresenter();
    }

    @Override
    protected boolean shouldSendScreenEvent() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last argument is false because the pager framework attaches the returned view
        // itself. The @Bind fields are null until ButterKnife.bind runs.
        View view = inflater.inflate(R.layout.fragment_my_lenta_filter, container, false);
        ButterKnife.bind(this, view);

        // GRAVITY_FILL stretches the two tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Uses the child fragment manager so the page fragments are nested in this fragment and
        // follow its lifecycle.
        PageAdapter adapter = new PageAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        adapter.getItem(pager.getCurrentItem());
        // Must come after setAdapter, because the tabs take their count and labels from the
        // pager's adapter through getPageTitle.
        tabLayout.setupWithViewPager(pager);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the page at click time, so the button follows the tab that is currently
                // showing. Any position other than 0 or 1 does nothing.
                final int type = pager.getCurrentItem();
                switch (type) {
                    case TEAMS: {
                        presenter.getRouter().onShowSearchTeamsFragment();
                        break;
                    }
                    case PLAYERS: {
                        presenter.getRouter().onShowSearchPlayersFragment();
                        break;
                    }
                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        // Unbinds before the base class tears down the view, which nulls the four view fields.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public String getAnalyticsCategory() {
        return getString(R.string.my_feed_filter_categoty);
    }

    @Override
    public String getTitle() {
        return getActivity().getString(R.string.my_feed_filter);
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
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Fixed two-page adapter. Because it is an inner class, it reads the constants and
     * getActivity() from the enclosing fragment.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Stays empty for any position other than TEAMS or PLAYERS. The tab labels are
            // upper-cased.
            String title = "";
            switch (position) {
                case TEAMS: {
                    title = getActivity().getString(R.string.my_feed_teams).toUpperCase();
                    break;
                }
                case PLAYERS: {
                    title = getActivity().getString(R.string.my_feed_sportsmen).toUpperCase();
                    break;
                }
            }
            return title;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new page fragment: selected teams at 0 and selected players at 1.
            // Any other position returns null.
            BaseSelectedItemsFragment fragment = null;
            switch (position) {
                case TEAMS: {
                    fragment = new SelectedTeamsFragment();
                    break;
                }
                case PLAYERS: {
                    fragment = new SelectedPlayersFragment();
                    break;
                }
            }

            return fragment;
        }
    }
}
