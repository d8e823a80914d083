/*
 * Shows bookmarked news items in a vertical list, with a placeholder when there are none. The
 * adapter is made once in onCreate. onCreateView binds the layout and fills in the placeholder,
 * onViewCreated attaches the adapter, and onActivityCreated hands the presenter to the adapter as
 * its click listener. inflateData and deleteLentaItem change the adapter, then switch between list
 * and placeholder by item count.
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
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.presentation.adapters.bookmarks.LentaBookmarksAdapter;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.bookmarks.LentaBookmarksPresenter;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.interfaces.LentaBookmarksView;
import ru.vellavio.championat.presentation.views.interfaces.OnBookmarkClickListener;

public class LentaBookmarksFragment extends BaseFragment<LentaBookmarksPresenter, MainRouter> implements LentaBookmarksView {

    /**
     * One instance per fragment, attached again to each new RecyclerView.
     */
    private LentaBookmarksAdapter adapter;
    @Bind(R.id.layout_with_retry)
    LayoutWithInformation layoutWithInformation;
    @Bind(R.id.lenta_recycler)
    RecyclerView recyclerView;
    
    @Override
    protected LentaBookmarksPresenter createPresenter() {
        return getLentaBookmarksPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before onCreateView runs, so setupRecyclerView always has an adapter to attach.
        adapter = new LentaBookmarksAdapter();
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
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound recyclerView, which setupRecyclerView needs.
        setupRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must implement OnBookmarkClickListener, or this cast throws
        // ClassCastException.
        adapter.setListener((OnBookmarkClickListener) presenter);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The same adapter is reattached whenever the view is rebuilt.
        recyclerView.setAdapter(adapter);
    }

    protected LentaBookmarksPresenter getLentaBookmarksPresenter() {
        // Protected, so a subclass can supply a different presenter through createPresenter.
        return getFragmentComponent().getLentaBookmarksPresenter();
    }

    protected void setupInformation() {
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_bookmarks_empty);

        layoutWithInformation.setImage(icon);
        layoutWithInformation.setTitle(getString(R.string.bookmarks_news_empty_title));
        layoutWithInformation.setDescription(getString(R.string.bookmarks_news_empty_body));
    }

    @Override
    public void inflateData(List<LentaItem> items) {
        adapter.inflateData(items);
        // For example, inflating an empty list leaves the count at 0 and shows the placeholder,
        // while inflating three items hides it.
        updateEmptyState();
    }

    @Override
    public void deleteLentaItem(LentaItemRef ref) {
        adapter.deleteLentaItem(ref);
        // The count is rechecked after each deletion, so removing the last item brings the
        // placeholder back.
        updateEmptyState();
    }

    private void updateEmptyState() {
        // An empty list shows the placeholder, a non-empty list the content.
        if (adapter.getItemCount() == 0) {
            showLayoutWithInformation();
        } else {
            hideLayoutWithInformation();
        }
    }

}
