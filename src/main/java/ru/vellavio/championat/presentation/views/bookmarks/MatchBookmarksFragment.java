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

import unnamed.BaseBookmarksFragment;
import unnamed.MatchBookmarksAdapter;
import unnamed.MatchBookmarksPresenter;
import unnamed.MatchBookmarksView;
import unnamed.MatchData;
import unnamed.MatchItemClickListener;
import unnamed.MatchItemFactory;
import unnamed.MatchRef;
import unnamed.MatchSelection;
import unnamed.Presenter;

/**
 * Lists bookmarked matches. Tapping a row asks the presenter to open that match.
 */
public class MatchBookmarksFragment extends BaseBookmarksFragment implements MatchBookmarksView {

    private MatchBookmarksAdapter adapter;
    @Bind(R.id.layout_with_information)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory uses an inflater built from the fragment context in onCreate, before any
        // view exists.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ItemClickHandler clickListener = new ItemClickHandler();
        MatchItemFactory itemFactory = new MatchItemFactory(inflater, clickListener);
        MatchSelection selection = new MatchSelection();

        adapter = new MatchBookmarksAdapter(itemFactory, selection);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout_with_information, container, false);
        ButterKnife.bind(this, v);
        setupInformation();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    protected LayoutWithInformation getInformationView() {
        return layoutWithInformation;
    }

    @Override
    public boolean isEmptyState() {
        // Empty only when the adapter has no rows and the base class also reports empty.
        return adapter.getItemCount() == 0 && super.isEmptyState();
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // No divider decoration is added here, unlike the news list.
        recyclerView.setAdapter(adapter);
    }

    protected MatchBookmarksPresenter getPresenter() {
        return getComponent().matchPresenter();
    }

    protected void setupInformation() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_footballer);

        layoutWithInformation.setImage(icon);
        layoutWithInformation.setTitle(getString(R.string.bookmarks_matches_empty_title));
        layoutWithInformation.setDescription(getString(R.string.bookmarks_matches_empty_body));
    }

    @Override
    public void showItems(List<MatchData> items) {
        adapter.setItems(items);
        updateEmptyState();
    }

    @Override
    public void removeItem(MatchRef ref) {
        adapter.removeItem(ref);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Same empty-or-content switch as the news list. The isEmptyState result is not used.
        if (adapter.getItemCount() == 0) {
            isEmptyState();
        } else {
            showContent();
        }
    }

    class ItemClickHandler implements MatchItemClickListener {

        @Override
        public void onItemClick(MatchData match) {
            // The null check skips taps that arrive while no presenter is attached.
            if (getAttachedPresenter() != null) {
                ((MatchBookmarksPresenter) getAttachedPresenter()).openMatch(match);
            }
        }

    }

}
