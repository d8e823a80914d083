/*
 * Hosts the news and match bookmark lists as pages of a tab strip and pager, and supplies a
 * clean-up button for the toolbar. The tab list built in onCreate, the bound tab layout and the
 * pager reach the base tab class through the getter overrides. onPageSelected turns a page type
 * into a presenter call, and getCurrentTabType maps the pager's position back to a type. The
 * action button exists only while the view does, and resolveButton enables or greys it out.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.bookmarks.BookmarksPresenter;
import ru.vellavio.championat.presentation.views.BaseTabFragment;
import ru.vellavio.championat.presentation.views.FragmentPage;
import ru.vellavio.championat.presentation.views.interfaces.BookmarksView;

public class BookmarksTabFragment extends BaseTabFragment<BookmarksPresenter, MainRouter> implements BookmarksView {

    /**
     * Pages in tab order, each with a type: 1 for news, 2 for matches.
     */
    private List<FragmentPage> tabs;
    /**
     * Lives only between onCreateView and onDestroyView, so getToolbarActionView and resolveButton
     * need a live view.
     */
    private Button actionButton;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected BookmarksPresenter createPresenter() {
        // Delegates to getBookmarksPresenter, so a subclass can override that getter to supply
        // another presenter.
        return getBookmarksPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The tab list is built before super.onCreate so that getFragmentPages() already returns it if the
        // base class reads it during creation. Page types 1 and 2 here must match the cases in
        // onPageSelected.
        tabs = Arrays.asList(
                new FragmentPage(getString(R.string.bookmark_news_tab), new LentaBookmarksFragment(), 1),
                new FragmentPage(getString(R.string.bookmark_matches_tab), new MatchBookmarksFragment(), 2)
        );
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_tabs, container, false);
        ButterKnife.bind(this, view);
        // GRAVITY_FILL spreads the two tabs across the full width of the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Inflated without a parent, so the caller of getToolbarActionView can attach it wherever
        // it likes.
        actionButton = (Button) inflater.inflate(R.layout.view_action_button, null);
        return view;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected List<FragmentPage> getFragmentPages() {
        return tabs;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return getString(R.string.bookmarks);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    public View getToolbarActionView() {
        // Each call resets the text and replaces the click listener on the same button, so
        // repeated calls do not stack listeners. A click goes to presenter.showCleanUpFragment.
        actionButton.setText(R.string.drawer_clean);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showCleanUpFragment();
            }
        });
        return actionButton;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls tabLayout, viewPager and toolbar, so their getters return
        // null until the next onCreateView.
        ButterKnife.unbind(this);
        // Dropped with the view; onCreateView inflates a fresh one.
        actionButton = null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    protected BookmarksPresenter getBookmarksPresenter() {
        return getFragmentComponent().getBookmarksPresenter();
    }

    @Override
    public void resolveButton(boolean enabled) {
        // Colour and state change together. Enabled gives primary_text and a clickable button;
        // disabled gives secondary_text, and the button ignores taps.
        actionButton.setTextColor(ContextCompat.getColor(getContext(), enabled ?
                R.color.primary_text : R.color.secondary_text));
        actionButton.setEnabled(enabled);
    }

    @Override
    protected void onPageSelected(int pageType) {
        // For example, selecting the matches page passes type 2 and calls onShowedMatchBookmarks;
        // any other type is ignored.
        switch (pageType) {
            case 1:
                getPresenter().onShowedLentaBookmarks();
                break;
            case 2:
                getPresenter().onShowedMatchBookmarks();
                break;
            default:
                break;
        }
    }

    @Override
    public int getCurrentTabType() {
        // Requires the pager's adapter to be a PageAdapter; otherwise the cast throws
        // ClassCastException.
        return ((PageAdapter) viewPager.getAdapter()).getItemType(viewPager.getCurrentItem());
    }
}
