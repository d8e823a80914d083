/*
 * Abstract fragment that shows a list plus a collapsible search action in its toolbar, and
 * switches between the regular list and a search-results list. onCreateView inflates the layout,
 * binds the views and sets up layout managers and click handlers. onCreateOptionsMenu then
 * inflates the search menu and stores the menu item and SearchView that isSearchOpened and search
 * rely on. Each text change runs search, which cleans the query and passes it to the subclass's
 * doSearch once it has at least three characters. Collapsing the search hides the results and
 * reloads the regular list through prepareList.
 */
package ru.vellavio.championat.presentation.views;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.utils.ScreenInfoHelper;
import ru.vellavio.championat.presentation.utils.Utils;

public abstract class SearchToolbarFragment<T extends Presenter<?, ?>, Router> extends BaseCollapseToolbarFragment<T, Router> {
    /**
     * Compared exactly against the cleaned query, which is trimmed but not lowercased, so only
     * this exact lowercase text plays the secretImg animation.
     */
    private static final String POKEMON = "покемон";
    @Bind(R.id.layoutWithInformation)
    protected LayoutWithInformation layoutWithInformation;
    @Bind(R.id.item_list)
    protected RecyclerView list;
    @Bind(R.id.search_result_container)
    View searchResultContainer;
    @Bind(R.id.search_result_list)
    protected RecyclerView searchResultList;
    @Bind(R.id.title)
    protected TextView titile;
    @Bind(R.id.search_empty)
    protected RelativeLayout searchEmpty;
    @Bind(R.id.pokemon_img)
    ImageView secretImg;
    @Bind(R.id.fragment_toolbar)
    Toolbar toolbar;

    @Bind(R.id.button_done)
    protected FloatingActionButton done;

    /**
     * searchView and searchMenuItem stay null until onCreateOptionsMenu runs. isSearchOpened
     * checks the item, so searchView is read only once the item exists and is expanded.
     */
    private SearchView searchView;
    /**
     * Exposed to subclasses for the regular list. The results list gets a separate manager.
     */
    protected LinearLayoutManager llm;
    private MenuItem searchMenuItem;

    /**
     * Screen size, read on each view creation and passed to the secret-image animation.
     */
    private Point size;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, so the search item, SearchView and
        // their listeners would never be set up.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        ButterKnife.bind(this, view);
        // Both start hidden. The results container becomes visible only when the search action
        // expands.
        searchEmpty.setVisibility(View.GONE);
        searchResultContainer.setVisibility(View.GONE);

        llm = new LinearLayoutManager(getActivity());
        list.setLayoutManager(llm);
        // A LayoutManager can serve one RecyclerView at a time, so the results list needs its own
        // instance rather than llm.
        searchResultList.setLayoutManager(new LinearLayoutManager(getActivity()));
		
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With search open, done first collapses it. Only when search is closed does it
				// act as back navigation.
				if (isSearchOpened()) {
					MenuItemCompat.collapseActionView(searchMenuItem);
				} else {
					getActivity().onBackPressed();
				}
			}
		});
		layoutWithInformation.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Retry from the information layout reruns the same choice between searching and
                // loading the regular list.
                onInitializePresenter();
			}
		});
        size = ScreenInfoHelper.getScreenSize(getActivity());
        return view;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * This final implementation will check whether in search or common mode and act appropriately.
     * If you want to override anyway, consider overriding {@link SearchToolbarFragment#prepareList()} instead
     */
    @Override
	protected final void onInitializePresenter() {
        // Clears any earlier error first. With search open, the current query is searched again,
        // so a query like "ab" (under three characters) loads nothing.
        hideLayoutWithInformation();
        if (isSearchOpened()) {
            search(searchView.getQuery().toString());
        } else {
            prepareList();
        }
    }

    /**
     * Loads the regular (non-search) list.
     */
    protected void prepareList() {
        presenter.initialize();
    }

    private void search(String in) {
        // Hides the empty-results view on every call, even when the query turns out too short to
        // search.
        searchEmpty.setVisibility(View.GONE);
        String cleaned = removeIncorrectSymbols(in);
        // Trace: "a-b!c" cleans to "abc", length 3, so doSearch runs. "ab " trims to "ab", length
        // 2, and is skipped. The null check covers a null input.
        if (!Strings.isNullOrEmpty(cleaned) && cleaned.length() >= 3) {
            doSearch(cleaned);
            // Sent each time a query reaches doSearch, which with per-keystroke searching means
            // once per qualifying text change.
            sendAnalyticsEvent(AnalyticsActionType.SEARCH_PERFORMED);
            if (cleaned.equals(POKEMON)) {
            	secretImg.startAnimation(Utils.getAnimationSet(size));
            }
        }
    }

    /**
     * Subclasses run the query here. In this class it is called only from search, with text
     * already cleaned and at least three characters long.
     */
    protected abstract void doSearch(String cleaned);

    /**
     * Keeps Unicode letters, digits and plain spaces, removes every other character, then trims.
     * For example " Зенит-2! " becomes "Зенит2". Null in gives null out.
     */
    protected static String removeIncorrectSymbols(String string) {
        return string == null ? null : string.replaceAll("[^\\p{L}\\p{N} ]+", "").trim();
    }

    @Override
    public final List<ToolbarButton> getToolbarButtons() {
        // Final and null, so subclasses cannot supply toolbar buttons through this hook. Search
        // lives in the options menu instead.
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The search menu's items are added after anything the parent's onCreateOptionsMenu adds.
        inflater.inflate(R.menu.search_menu, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        // The cast requires the action_search item's action view to be the support SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Searching
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the field, goes through search. Empty or short
                // text is ignored there.
                search(newText);
                return true;
            }
        });
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                onMenuSearchOpen();
                // Returning true lets the item expand. False would keep it closed and skip the
                // open path.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onMenuSearchClose();
                // Returning true lets the collapse go ahead after the regular list has been
                // restored.
                return true;
            }
        });
    }

    public boolean isSearchOpened() {
        // False before the menu exists. This makes onInitializePresenter fall back to prepareList
        // instead of reading a null searchView.
        return searchMenuItem != null && MenuItemCompat.isActionViewExpanded(searchMenuItem);
    }

    /**
     * This method restores original state for this fragment
     */
    protected void onMenuSearchClose() {
        searchResultContainer.setVisibility(View.GONE);
        // Removing the adapter drops the previous results, so they are not shown when search opens
        // again.
        searchResultList.setAdapter(null);//TODO add onClear method
        prepareList();
    }

    /**
     * Override this method if you have some additional UI elements to hide
     */
    protected void onMenuSearchOpen() {
        searchResultContainer.setVisibility(View.VISIBLE);
		// done stays visible while search is open so that it can collapse the search.
		done.setVisibility(View.VISIBLE);
    }

    @Override
    public Toolbar getToolbar() {
        // Returns the bound toolbar, which is null after onDestroyView unbinds it.
        return toolbar;
    }
}
