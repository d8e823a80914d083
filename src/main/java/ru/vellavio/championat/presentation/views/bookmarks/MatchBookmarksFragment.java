/*
 * Shows bookmarked matches in a vertical list, with a placeholder when there are none. onCreate
 * builds the adapter from a view-holder factory and a view-model factory. The view-holder factory
 * receives an inflater and the inner tap handler. onCreateView binds views and fills in the
 * placeholder, and onViewCreated attaches the adapter. Row taps reach the presenter through
 * ItemClickHandler. inflateData and deleteMatch update the adapter, then choose between list and
 * placeholder by item count.
 */
package ru.vellavio.championat.presentation.views.bookmarks;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.presentation.adapters.bookmarks.MatchBookmarksAdapter;
import ru.vellavio.championat.presentation.model.match.MatchViewModelFactory;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.bookmarks.MatchBookmarksPresenter;
import ru.vellavio.championat.presentation.viewholders.match.MatchViewHolderFactory;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.interfaces.MatchBookmarksView;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;

public class MatchBookmarksFragment extends BaseFragment<MatchBookmarksPresenter, MainRouter> implements MatchBookmarksView {

    /**
     * Made once in onCreate and reattached to each new RecyclerView.
     */
    private MatchBookmarksAdapter adapter;
    @Bind(R.id.layout_with_retry)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.lenta_recycler)
    RecyclerView recyclerView;

    @Override
    protected MatchBookmarksPresenter createPresenter() {
        return getMatchBookmarksPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No view exists yet in onCreate, so the inflater comes from the fragment's context.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // One handler serves every row, and it looks up the presenter at tap time rather than when
        // it is created.
        ItemClickHandler clickListener = new ItemClickHandler();
        MatchViewHolderFactory itemFactory = new MatchViewHolderFactory(inflater, clickListener);
        MatchViewModelFactory selection = new MatchViewModelFactory();

        // The adapter gets the factories, not the presenter, so taps go through ItemClickHandler
        // rather than a listener set later, as in the news list.
        adapter = new MatchBookmarksAdapter(itemFactory, selection);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout_with_information, container, false);
        ButterKnife.bind(this, v);
        // The placeholder's icon and texts are set once per view, before any data arrives.
        setupInformation();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs recyclerView already bound by onCreateView.
        setupRecyclerView();
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls layoutWithInformation and recyclerView; the adapter is kept
        // for the next view.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected MatchBookmarksPresenter getMatchBookmarksPresenter() {
        return getFragmentComponent().getMatchBookmarksPresenter();
    }

    protected void setupInformation() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_footballer);

        layoutWithInformation.setImage(icon);
        layoutWithInformation.setTitle(getString(R.string.bookmarks_matches_empty_title));
        layoutWithInformation.setDescription(getString(R.string.bookmarks_matches_empty_body));
    }

    @Override
    public void inflateData(List<Match> items) {
        adapter.inflateData(items);
        // The count is checked after every change. If deleteMatch leaves 0 items the placeholder
        // appears, and once inflateData brings any items the list shows again.
        updateEmptyState();
    }

    @Override
    public void deleteMatch(MatchRef ref) {
        adapter.deleteMatch(ref);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Same empty-or-content switch as the news list.
        if (adapter.getItemCount() == 0) {
            showLayoutWithInformation();
        } else {
            hideLayoutWithInformation();
        }
    }

    /**
     * Passes a tapped row's match to the presenter; when getPresenter returns null, the tap is
     * dropped.
     */
    class ItemClickHandler implements MatchClickListener {

        @Override
        public void onMatchViewClicked(Match match) {
            if (getPresenter() != null) {
                getPresenter().onMatchClick(match);
            }
        }

    }

}
