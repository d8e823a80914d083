/*
 * Base screen for a list of selected items, which switches between a no-data panel and a list
 * panel. onCreateView inflates the shared layout, binds the fields and shows the no-data panel
 * until a subclass calls setListAdapter. After that, an AdapterDataObserver on the current adapter
 * rechecks the item count after every change, so the panels follow inserts, removals and full
 * refreshes without any code in the subclasses.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.BaseFragment;

public abstract class BaseSelectedItemsFragment<P extends Presenter> extends BaseFragment<P, MainRouter> {
    //no data layout
    @Bind(R.id.no_data_layout)
    ViewGroup noDataLayout;
    @Bind(R.id.no_data_imageview)
    ImageView noDataImageView;
    @Bind(R.id.no_data_title_textview)
    TextView noDataTitleTextView;
    @Bind(R.id.no_data_info_textview)
    TextView noDataInfoTextView;
    //main layout
    @Bind(R.id.main_layout)
    ViewGroup mainLayout;
    @Bind(R.id.main_title)
    TextView mainTitle;

    private RecyclerView mainList;
    private final AdapterObserver adapterObserver = new AdapterObserver();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_feed_selected_items, container, false);
        ButterKnife.bind(this, root);
        mainList = ButterKnife.findById(root, R.id.main_list);
        mainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The screen starts in the no-data state because no adapter is attached yet.
        switchNoDataVisibility(true);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, so the fragment holds no references to the
        // destroyed view.
        ButterKnife.unbind(this);
    }

    /**
     * The two panels are set opposite to each other, so exactly one of them is visible.
     */
    private void switchNoDataVisibility(boolean shouldShowNoDataLayout) {
        noDataLayout.setVisibility(shouldShowNoDataLayout ? View.VISIBLE : View.GONE);
        mainLayout.setVisibility(shouldShowNoDataLayout ? View.GONE : View.VISIBLE);
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    /**
     * This must be called after onCreateView, since mainList is only set there. Removing the
     * observer from the old adapter keeps its later changes from toggling the panels for a list
     * that is no longer shown.
     */
    protected void setListAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter oldAdapter = mainList.getAdapter();
        if(oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapter.registerAdapterDataObserver(adapterObserver);
        mainList.setAdapter(adapter);
        // Registering an observer does not report the items already present, so visibility is
        // resolved once here; for example, an adapter with 0 items keeps the no-data panel.
        resolveNoDataVisibility();
    }

    private void resolveNoDataVisibility() {
        final RecyclerView.Adapter adapter = mainList.getAdapter();
        // A null adapter or 0 items shows the no-data panel; 1 or more items shows the list.
        switchNoDataVisibility(adapter == null || adapter.getItemCount() == 0);
    }

    private class AdapterObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            resolveNoDataVisibility();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }
}
