/*
 * Screen for building a set of filter subscriptions by searching and picking items, driven by
 * SubscriptionsFilterPresenter through the SubscriptionsFilterView callbacks. Two adapters share
 * the work: selectedAdapter lists the chosen items and popular headers, and searchAdapter lists
 * search results, where tapping a result asks the presenter to add it. Lifecycle order matters:
 * onCreate makes the adapters, onCreateView binds views and wires search, paging and focus, and
 * onActivityCreated attaches adapter listeners and hands the arguments to the presenter. Back
 * presses, the next button and snackbar actions go to the presenter, which answers through the
 * inflate, add and remove callbacks.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.adapters.SubscriptionsFilterAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.model.toolbar.ActionBarOptions;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.myfeed.SubscriptionsFilterPresenter;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsFilterView;

public class SubscriptionsFilterFragment extends BaseCollapseToolbarFragment<SubscriptionsFilterPresenter, SubscriptionsRouter> implements SubscriptionsFilterView {
    /**
     * Shared by all instances, so each newInstance call mixes a fresh value into the local
     * transaction id.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(0);

    @Bind(R.id.content)
    RecyclerView recyclerView;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.searchList)
    RecyclerView searchRecyclerView;
    @Bind(R.id.searchOutside)
    View searchOutsideLayout;
    @Bind(R.id.nextLayout)
    RelativeLayout nextLayout;
    @Bind(R.id.selectedCount)
    TextView selectedCount;
    @Bind(R.id.nextButton)
    Button nextButton;

    /**
     * Set only by onBack; once true, onBackPressed returns false when the search field is
     * unfocused, letting the activity handle the press.
     */
    private boolean finishing;
    private SubscriptionsFilterAdapter selectedAdapter;
    private SubscriptionsFilterAdapter searchAdapter;
    /**
     * Kept so showSnackbar can update a snackbar that is still shown or queued instead of creating
     * a second one.
     */
    private Snackbar snackbar;

    @Override
    protected SubscriptionsFilterPresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Serializable bundle of everything the presenter needs, stored in the fragment arguments so
     * it is restored along with the fragment.
     */
    static class FilterArguments implements Serializable {
        public final long externalTxId;
        public final long txId;
        public final int subscriptionType;
        public final Sport sport;

        private FilterArguments(long externalTxId, long txId, int subscriptionType, Sport sport) {
            this.externalTxId = externalTxId;
            this.txId = txId;
            this.subscriptionType = subscriptionType;
            this.sport = sport;
        }
    }

    /**
     * Same as the three-argument overload with no sport.
     */
    public static SubscriptionsFilterFragment newInstance(long externalTxId,
                                                          int subscriptionType) {
        return newInstance(externalTxId, subscriptionType, null);
    }

    public static SubscriptionsFilterFragment newInstance(long externalTxId,
                                                          int subscriptionType,
                                                          Sport sport) {
        Bundle args = new Bundle();
        // Example: externalTxId 10 with the counter at 0 gives -10 - 1 = -11; the next call with
        // the same external id gives -12, so ids stay distinct per screen.
        long txId = -externalTxId - idCounter.incrementAndGet(); //локальный идентификатор транзакции лежит в отрицательном диапазоне
        args.putSerializable("SUBSCRIPTION_FILTER_ARGS", new FilterArguments(externalTxId, txId, subscriptionType, sport));
        SubscriptionsFilterFragment fragment = new SubscriptionsFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Throws when the arguments or the stored holder are missing, so lifecycle methods that call
     * it fail early rather than with a null dereference later.
     */
    private FilterArguments readArguments() {
        FilterArguments args = null;
        if (getArguments() != null) {
            args = (FilterArguments) getArguments().getSerializable("SUBSCRIPTION_FILTER_ARGS");
        }
        if (args == null) {
            throw new IllegalArgumentException("Required arguments");
        }
        return args;
    }

    public String getScreenName() {
        return "";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedAdapter = new SubscriptionsFilterAdapter();
        searchAdapter = new SubscriptionsFilterAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In the selected list, onSearch copies the text into the search field without submitting
        // it and focuses the field; removing an item is passed to the presenter.
        selectedAdapter.setSubscriptionsListener(new SubscriptionsFilterAdapter.SubscriptionsListener() {
            @Override
            public void onSearch(String text) {
                searchView.setQuery(text, false);
                searchView.requestFocus();
            }

            @Override
            public void onRemoveSubscription(FilterSubscription item) {
                getPresenter().onRemoveSubscription(item);
            }
        });
        // In the result list the remove callback is reused to mean add: tapping a found item asks
        // the presenter to add it, and onSearch is ignored.
        searchAdapter.setSubscriptionsListener(new SubscriptionsFilterAdapter.SubscriptionsListener() {
            @Override
            public void onSearch(String text) {
            }

            @Override
            public void onRemoveSubscription(FilterSubscription item) {
                getPresenter().onAddSubscription(item);
            }
        });
        // Hands all four argument values to the presenter each time the activity is created,
        // including after recreation.
        FilterArguments args = readArguments();
        getPresenter().setSubscriptionType(args.subscriptionType);
        getPresenter().setSport(args.sport);
        getPresenter().setExternalTxId(args.externalTxId);
        getPresenter().setTxId(args.txId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2130968688, container, false);
        ButterKnife.bind(this, view);
        // Each RecyclerView gets its own LinearLayoutManager; the search one is final because the
        // scroll listener reads from it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectedAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Loads the next page when the last item comes into view. Example: 5 visible rows
                // starting at position 14 with 20 items gives 5 + 14 + 1 = 20 >= 20, so the page
                // from offset 20 is requested.
                if ((visibleItemCount + layoutManager.findFirstVisibleItemPosition() + 1) >= totalItemCount) {
                    loadSearchPage(searchView.getQuery().toString(), layoutManager.getItemCount());
                }
            }
        });
        // Types 1 and 2 choose different query hints; any other type makes view creation throw.
        switch (readArguments().subscriptionType) {
            case 1:
                searchView.setQueryHint(getString(2131296512));
                break;
            case 2:
                searchView.setQueryHint(getString(2131296511));
                break;
            default:
                throw new IllegalArgumentException("Not support subscription type");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchString) {
                // Each keystroke restarts the search from offset 0; returning true marks the
                // change as handled.
                requestSearch(searchString);
                return true;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                // A focus change both swaps the home icon through getHomeAsUpOptions and shows or
                // hides the search overlay.
                resolveActionBar();
                updateSearchVisibility(focus);
            }
        });
        // Sets the initial enabled state and colours before any subscriptions arrive.
        updateNextButton();
        return view;
    }

    private void requestSearch(String searchString) {
        // Unlike loadSearchPage this sets no progress handler, so only paging shows progress in
        // searchAdapter.
        getPresenter().onSearch(searchString, 0);
    }

    private void loadSearchPage(String searchString, int from) {
        // The handler is one-time, so it applies only to the page request that follows.
        setOneTimeProgressHandler(new ProgressHandler() {
            @Override
            public void startProgress() {
                searchAdapter.startProgress();
            }

            @Override
            public void stopProgress() {
                searchAdapter.stopProgress();
            }
        });
        getPresenter().onSearch(searchString, from);
    }

    private void clearSearch() {
        // Setting the query to empty also fires onQueryTextChange, which sends an empty search to
        // the presenter.
        searchAdapter.clear();
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    @Override
    public boolean onBackPressed() {
        // With search focused, back only closes the search. Otherwise the press goes to the
        // presenter's onReset and is consumed, until onBack has set finishing and the press is let
        // through.
        if (searchView.hasFocus()) {
            clearSearch();
        } else {
            if (finishing) {
                return false;
            }
            getPresenter().onReset();
        }
        return true;
    }

    @Override
    public void onBack() {
        // Set before onBackPressed so the re-entrant onBackPressed call lets the back press
        // through instead of going to the presenter again.
        finishing = true;
        getActivity().onBackPressed();
    }

    @Override
    protected ActionBarOptions.HomeAsUpOptions getHomeAsUpOptions() {
        // While searching, the base class decides the home icon; otherwise a fixed drawable is
        // used.
        if (searchView.hasFocus()) {
            return super.getHomeAsUpOptions();
        }
        return new ActionBarOptions.HomeAsUpOptions(2130837704);
    }

    protected SubscriptionsFilterPresenter providePresenter() {
        return getFragmentComponent().getSubscriptionsFilterPresenter();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @OnClick(R.id.nextButton)
    void onNextClick() {
        // Hides the keyboard before the presenter moves on.
        Utils.hideSoftInputFromWindow(searchView);
        getPresenter().onNext();
    }

    @OnClick(R.id.searchOutside)
    void onOutsideClick(){
        clearSearch();
    }

    @Override
    public void inflatePopularFilters(List<String> headers) {
        selectedAdapter.inflatePopularFilters(headers);
        updateNextButton();
    }

    @Override
    public void inflateFilterSubscriptions(List<FilterSubscription> selected) {
        selectedAdapter.inflateFilterSubscriptions(selected);
        updateNextButton();
        // Search is cleared after the selection changes, so the user returns to the selected list.
        clearSearch();
    }

    @Override
    public void addFilterSubscription(FilterSubscription item) {
        selectedAdapter.addFilterSubscription(item);
        updateNextButton();
        clearSearch();
    }

    @Override
    public void inflateFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> items) {
        searchAdapter.inflateFoundFilterSubscriptions(items);
        // Results may arrive while the field is unfocused, so visibility is recomputed from the
        // current focus and item count.
        refreshSearchVisibility();
    }

    @Override
    public void addFoundFilterSubscriptions(List<CheckedViewModel<FilterSubscription>> items) {
        searchAdapter.addFoundFilterSubscriptions(items);
        refreshSearchVisibility();
    }

    @Override
    public void removeFilterSubscriptions(FilterSubscription item) {
        selectedAdapter.removeFilterSubscriptions(item);
        updateNextButton();
    }

    @Override
    public void setCountFilterSubscriptions(int minSelected, int count) {
        String text;
        // Example: minSelected 3 and count 1 give remain 2, so the first format shows 1 and 2;
        // with count 3 remain is 0 and the second format shows only the count.
        int remain = minSelected - count;
        if (remain > 0) {
            text = getString(2131296705,
                    count, remain);
        } else {
            text = getString(2131296704,
                    count);
        }
        selectedCount.setText(text);
    }

    private void updateNextButton() {
        // The next button is enabled only while selectedAdapter reports subscriptions; both
        // branches also set the bar background and text colours to match.
        if (selectedAdapter.hasFilterSubscriptions()) {
            Utils.setBackground(nextLayout, 2131689516);
            nextButton.setEnabled(true);
            selectedCount.setTextColor(ContextCompat.getColor(getContext(), 2131689700));
            nextButton.setTextColor(ContextCompat.getColor(getContext(), 2131689699));
        } else {
            Utils.setBackground(nextLayout, 2131689700);
            nextButton.setEnabled(false);
            selectedCount.setTextColor(ContextCompat.getColor(getContext(), 2131689503));
            nextButton.setTextColor(ContextCompat.getColor(getContext(), 2131689503));
        }
    }

    @Override
    public void showSnackbar(String text, @Nullable final SnackbarActionDef action) {
        // A snackbar that is shown or queued only gets new text; otherwise a long-duration one is
        // created on nextLayout. When action is null no action is set, so a reused snackbar keeps
        // whatever action it had.
        if (snackbar != null && snackbar.isShownOrQueued()) {
            snackbar.setText(text);
        } else {
            snackbar = Snackbar.make(nextLayout, text, Snackbar.LENGTH_LONG);
        }
        if (action != null) {
            snackbar.setAction(action.getText(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter receives the same action object that was passed in, so it can
                    // tell which action was tapped.
                    getPresenter().onSnackbarAction(action);
                }
            });
        }
        snackbar.setActionTextColor(ContextCompat.getColor(getContext(), 2131689676));
        snackbar.show();
    }

    private void refreshSearchVisibility() {
        updateSearchVisibility(searchView.hasFocus());
    }

    private void updateSearchVisibility(boolean focus) {
        // The overlay stays up while the field is focused or results exist, so tapping it can
        // clear the search; the list shows only when there are results. The keyboard is hidden
        // whenever focus is lost.
        searchOutsideLayout.setVisibility(focus || searchAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        searchRecyclerView.setVisibility(searchAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        if (!focus) {
            Utils.hideSoftInputFromWindow(searchView);
        }
    }

    @Override
    public void showResetConfirmation() {
        // Confirming calls the presenter's onRollback; the negative button and outside taps only
        // cancel.
        new AlertDialog.Builder(getContext(), 2131493034)
                .setMessage(2131296528)
                .setPositiveButton(2131296530, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getPresenter().onRollback();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(2131296529, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

}
