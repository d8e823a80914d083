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
import unnamed.LentaBookmarksAdapter;
import unnamed.LentaBookmarksListener;
import unnamed.LentaBookmarksPresenter;
import unnamed.LentaBookmarksView;
import unnamed.LentaData;
import unnamed.LentaDividerDecoration;
import unnamed.LentaRef;
import unnamed.LentaSelection;
import unnamed.Presenter;

/**
 * Lists bookmarked news and shows an informational placeholder when the list is empty.
 */
public class LentaBookmarksFragment extends BaseBookmarksFragment implements LentaBookmarksView {

    /**
     * Shared with the adapter, so changing the mode in setSelectionMode affects how the adapter
     * displays items.
     */
    private LentaSelection selection = new LentaSelection(2);
    private LentaBookmarksAdapter adapter;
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
        // The adapter is created once per fragment and kept across view recreation, so its items
        // outlive the views.
        adapter = new LentaBookmarksAdapter(selection);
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
    protected LayoutWithInformation getInformationView() {
        return layoutWithInformation;
    }

    @Override
    public boolean isEmptyState() {
        // Empty only when the adapter has no rows and the base class also reports empty.
        return adapter.getItemCount() == 0 && super.isEmptyState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set here because presenter is first available after the activity is
        // created.
        adapter.setListener((LentaBookmarksListener) presenter);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Every call adds a new decoration. It runs once per created view, and each view gets a
        // new RecyclerView.
        recyclerView.addItemDecoration(createItemDecoration());
    }

    protected LentaBookmarksPresenter getPresenter() {
        return getComponent().lentaPresenter();
    }

    protected void setupInformation() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_bookmarks_empty);

        layoutWithInformation.setImage(icon);
        layoutWithInformation.setTitle(getString(R.string.bookmarks_news_empty_title));
        layoutWithInformation.setDescription(getString(R.string.bookmarks_news_empty_body));
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.divider_small);
        return new LentaDividerDecoration(drawable);
    }

    @Override
    public void showItems(List<LentaData> items) {
        adapter.setItems(items);
        updateEmptyState();
    }

    @Override
    public void removeItem(LentaRef ref) {
        adapter.removeItem(ref);
        updateEmptyState();
    }

    @Override
    public void setSelectionMode(int mode) {
        selection.setMode(mode);
        // Redraws every row because the mode can change how all items look.
        adapter.notifyDataSetChanged();
    }

    private void updateEmptyState() {
        // When the list is empty, isEmptyState is called and its result is ignored; presumably the
        // base method switches the placeholder. A non-empty list shows the content.
        if (adapter.getItemCount() == 0) {
            isEmptyState();
        } else {
            showContent();
        }
    }

}
