/*
 * Shows bookmarked feed items in a RecyclerView, picking a news or an article row layout for each
 * item and passing row clicks on to an OnBookmarkClickListener. inflateData replaces the whole
 * list, wrapping each LentaItem in a view model, and deleteLentaItem removes a single row. The
 * LentaItemHelper given to every view holder is created in onAttachedToRecyclerView, so the
 * adapter has to be attached before holders are created. Each bind also decides whether the row
 * shows a trailing space, based on the type of the row after it.
 */
package ru.vellavio.championat.presentation.adapters.bookmarks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.utils.HasSpaceItem;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.ArticleViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.BaseNewsViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.NewsViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;
import ru.vellavio.championat.presentation.views.interfaces.OnBookmarkClickListener;

public class LentaBookmarksAdapter extends RecyclerView.Adapter<BaseNewsViewHolder> implements LentaAdapterClickListener {

    /**
     * Backing list for every position; the item count, the view types and binding all read it by
     * index.
     */
    private final ArrayList<LentaItemViewModel> values = new ArrayList<>();

    /**
     * Null until the adapter is attached, then built from the RecyclerView's context and shared by
     * all holders.
     */
    private LentaItemHelper lentaItemHelper;

    /**
     * Gets item clicks and bookmark-removal requests; it must be set before any row is clicked,
     * because the callbacks call it directly.
     */
    private OnBookmarkClickListener listener;

    public void setListener(OnBookmarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseNewsViewHolder viewHolder = null;
        // viewType comes from getItemViewType, that is, from the view model's own type; only 1 and
        // 2 are handled here.
        switch (viewType) {
            // news item
            case 1:
                viewHolder = new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lenta_news, parent, false), lentaItemHelper, this);
                break;
            // article item
            case 2:
                viewHolder = new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lenta_article, parent, false), lentaItemHelper, this);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Building the helper on attach means it exists before RecyclerView asks for any view
        // holder.
        lentaItemHelper = new LentaItemHelper(recyclerView.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        return values.get(position).getType();
    }

    @Override
    public void onBindViewHolder(BaseNewsViewHolder holder, int position) {
        LentaItemViewModel viewModel = values.get(position);

        holder.bind(viewModel);

        // Runs after bind, so the space state set here is the one the row keeps.
        resolveSpace(position, holder);
    }

    private void resolveSpace(int position, HasSpaceItem hasSpaceItem) {
        // Example: with item types 1, 2, 1, position 0 gets a space because the next item is type
        // 2; position 1 gets none; position 2 gets none because index 3 equals getItemCount.
        int index = position + 1;
        // space is shown when the next item is an article
        boolean hasSpace = index < getItemCount() && getItemViewType(index) == 2;
        hasSpaceItem.setIsEnabled(hasSpace);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public void inflateData(List<LentaItem> lenta) {
        values.clear();
        // Every view model gets the same empty list of sport kinds.
        List<SportKind> sportKinds = Collections.emptyList();
        for (LentaItem lentaItem : lenta) {
            values.add(new LentaItemViewModel(lentaItem, sportKinds));
        }
        // A full refresh, since the whole list has just been replaced.
        notifyDataSetChanged();
    }

    @Override
    public void onLentaItemClick(LentaItem item) {
        listener.onBookmarkLentaItemClick(item);
    }

    /**
     * Required by LentaAdapterClickListener; the bookmarks list does nothing here.
     */
    @Override
    public void reload() {

    }

    @Override
    public void onBookmarkedClick(LentaItem lentaItem) {
        // Only asks the listener to remove the bookmark; the row stays until deleteLentaItem is
        // called.
        listener.onRemoveBookmark(lentaItem);
    }

    public void deleteLentaItem(LentaItemRef lentaItemRef) {
        // Compares each row's item with the reference using equals and removes only the first
        // match. It then notifies just that index so the removal can animate; if nothing matches,
        // the list and the view are unchanged.
        for (int index = 0; index < values.size(); index++) {
            LentaItemViewModel viewModel = values.get(index);
            if(viewModel.getLentaItem().equals(lentaItemRef)) {
                values.remove(index);
                notifyItemRemoved(index);
                break;
            }
        }
    }
}
