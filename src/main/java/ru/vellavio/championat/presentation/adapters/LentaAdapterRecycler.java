/*
 * Builds the news feed list for a RecyclerView from lenta items, mixing in banner rows chosen by a
 * shared ad strategy, day dividers between items from different days, a progress row at the end
 * and an error row at the front. Row kinds are integer type codes read from each view model: 1
 * news, 2 article, 3 day divider, 4 banner, 5 progress, 6 error. onCreateViewHolder maps each code
 * to a holder. append adds a batch of items and records the uid of the last item in lastId. When
 * news and article rows are bound, resolveSpace inspects the following rows, using the attached
 * RecyclerView to check banner visibility.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.BaseViewModel;
import ru.vellavio.championat.presentation.model.lenta.BannerViewModel;
import ru.vellavio.championat.presentation.model.lenta.DayDividerViewModel;
import ru.vellavio.championat.presentation.model.lenta.ErrorViewModel;
import ru.vellavio.championat.presentation.model.lenta.LentaItemViewModel;
import ru.vellavio.championat.presentation.model.lenta.ProgressViewModel;
import ru.vellavio.championat.presentation.utils.AdHelper;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.HasSpaceItem;
import ru.vellavio.championat.presentation.utils.LentaItemHelper;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.BannerViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.DayDividerViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.ErrorViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.NewsViewHolder;
import ru.vellavio.championat.presentation.viewholders.lenta.ProgressBarViewHolder;
import ru.vellavio.championat.presentation.views.lenta.article.viewHolders.ArticleViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.LentaAdapterClickListener;

public class LentaAdapterRecycler extends RecyclerView.Adapter<BaseViewHolder> implements BannerViewHolder.BannerListener {
    /**
     * One static strategy serves every adapter instance; it is asked with the running count of
     * feed items, not with list positions.
     */
    private static final AdHelper AD_HELPER = new AdHelper(new AdHelper.PeriodicAdShowStrategy(3,20));
    /**
     * The error row is always placed at the top of the list.
     */
    private static final int ERROR_INDEX = 0;

    private final boolean isMyLenta;
    private final LentaAdapterClickListener lentaAdapterClickListener;
    private final ArrayList<BaseViewModel> viewModels = new ArrayList<>();
    /**
     * Handed to every BannerViewHolder; only destroyBanners destroys its views and empties it.
     */
    private final LinkedList<MoPubView> banners = new LinkedList<>();
    /**
     * The same list instance is passed to every LentaItemViewModel created in append;
     * setSelectedSportsKinds changes its contents in place.
     */
    private final List<SportKind> selectedSportsKinds = new ArrayList<>();
    /**
     * The uid of the last news or article item seen by append; null until such an item exists.
     */
    private String lastId;
    /**
     * Set only while the adapter is attached; resolveSpace needs it to look up banner holders.
     */
    private RecyclerView recyclerView;
    private LentaItemHelper lentaItemHelper;

    public LentaAdapterRecycler(LentaAdapterClickListener lentaAdapterClickListener, boolean isMyLenta) {
        this.isMyLenta = isMyLenta;
        this.lentaAdapterClickListener = lentaAdapterClickListener;
    }

    public String getLastId() {
        return lastId;
    }

    public void setSelectedSportsKinds(List<SportKind> selectedSportsKinds) {
        this.selectedSportsKinds.clear();
        this.selectedSportsKinds.addAll(selectedSportsKinds);
    }

    public void append(List<LentaItem> items) {
        LentaItem prevItem = null;
        int countLentaItem = 0;
        // The first pass finds the last feed item already shown and counts the feed items, so that
        // banners and dividers continue across batches.
        for (BaseViewModel viewModel: viewModels) {
            // 2 - article, 1 - news
            if (viewModel.getType() == 2 || viewModel.getType() == 1) {
                prevItem = ((LentaItemViewModel)viewModel).getLentaItem();
                countLentaItem++;
            }
        }

        int newPosition = viewModels.size();
        for (int i = 0; i < items.size(); i++) {
            LentaItem item = items.get(i);

            // The global feed index is passed; for example, 10 existing items and new item i = 2
            // ask about index 12.
            if (AD_HELPER.shouldShowForPosition(i+countLentaItem)) {
                viewModels.add(new BannerViewModel());
            }

            // No divider comes before the very first item; after that, one is added whenever the
            // calendar day differs from the previous item.
            if (prevItem != null && !DateHelper.equalsDay(prevItem.getDate(), item.getDate())) {
                viewModels.add(new DayDividerViewModel(item.getDate()));
            }

            viewModels.add(new LentaItemViewModel(item, selectedSportsKinds));
            prevItem = item;
        }

        // When items is empty, lastId stays at the last existing item's uid, or becomes null if
        // there is none.
        lastId = prevItem == null ? null : prevItem.getUid();

        // Only the appended range is announced, and nothing is sent when no rows were added.
        if (newPosition != viewModels.size()) {
            notifyItemRangeInserted(newPosition, viewModels.size() - newPosition);
        }
    }

    /**
     * Removes all rows but leaves lastId and the banners list as they are.
     */
    public void clear() {
        viewModels.clear();
        notifyDataSetChanged();
    }

    public void destroyBanners() {
        for (MoPubView pubView: banners) {
            pubView.destroy();
        }
        banners.clear();
    }

    public int getItemViewType(int position) {
        return viewModels.get(position).getType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Created once, with the context of the first parent, and shared by all news and article
        // holders.
        if (lentaItemHelper == null) {
            lentaItemHelper = new LentaItemHelper(viewGroup.getContext());
        }

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final BaseViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new NewsViewHolder(inflater.inflate(R.layout.item_lenta_news, viewGroup, false), lentaItemHelper, lentaAdapterClickListener);
                break;
            case 2:
                holder = new ArticleViewHolder(inflater.inflate(R.layout.item_lenta_article, viewGroup, false), lentaItemHelper, lentaAdapterClickListener);
                break;
            case 3:
                holder = new DayDividerViewHolder(inflater.inflate(R.layout.item_lenta_day_divider, viewGroup, false));
                break;
            case 4:
                holder = new BannerViewHolder(inflater.inflate(R.layout.item_lenta_banner, viewGroup, false), this, isMyLenta, banners);
                break;
            case 5:
                holder = new ProgressBarViewHolder(inflater.inflate(R.layout.item_lenta_progress, viewGroup, false));
                break;
            case 6:
                holder = new ErrorViewHolder(inflater.inflate(R.layout.item_lenta_error, viewGroup, false), lentaAdapterClickListener);
               break;
            default:
                // Any type code outside 1 to 6 throws.
                throw new IllegalArgumentException("not support view type!");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(viewModels.get(position));
        // Only news and article holders are cast to HasSpaceItem, so those holders must implement
        // it.
        if (holder.getItemViewType() == 2 || holder.getItemViewType() == 1) {
            resolveSpace(position, (HasSpaceItem) holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Space is enabled when the next row is an article, or when the next row is a banner whose
     * holder is found but not visible and the row after it is an article. For example, [news,
     * hidden banner, article] enables the news row; if the banner holder is not laid out,
     * findViewHolderForAdapterPosition returns null and space stays off.
     */
    private void resolveSpace(int position, HasSpaceItem hasSpaceItem) {
        int nextPosition = position + 1;
        boolean hasSpace = false;
        if (nextPosition < getItemCount()) {
            if (getItemViewType(nextPosition) == 2) {
                hasSpace = true;
            } else if (getItemViewType(nextPosition) == 4) {
                int next2Position = nextPosition + 1;
                BannerViewHolder viewHolder = (BannerViewHolder) recyclerView.findViewHolderForAdapterPosition(nextPosition);
                if (next2Position < getItemCount() && getItemViewType(next2Position) == 2){
                    if (viewHolder != null && !viewHolder.isVisible()) {
                        hasSpace = true;
                    }
                }
            }
        }
        hasSpaceItem.setIsEnabled(hasSpace);
    }

    public void startProgress() {
        // The guard prevents a second progress row when one is already last.
        if (!isAddedProgressViewModel()) {
            viewModels.add(new ProgressViewModel());
            notifyItemInserted(viewModels.size()-1);
        }
    }

    public void stopProgress() {
        // Removes the last row only when it is a progress row.
        if (isAddedProgressViewModel()) {
            final int positionModel = viewModels.size() - 1;
            viewModels.remove(positionModel);
            notifyItemRemoved(positionModel);
        }
    }

    public void showError() {
        // Inserted at index 0, which shifts every other row down by one.
        if (!isAddedErrorViewModel()) {
            viewModels.add(ERROR_INDEX, new ErrorViewModel());
            notifyItemInserted(ERROR_INDEX);
        }
    }

    public void hideError() {
        if (isAddedErrorViewModel()) {
            viewModels.remove(ERROR_INDEX);
            notifyItemRemoved(ERROR_INDEX);
        }
    }

    /**
     * Sets the bookmark flag only on the first matching news or article model; no notify call is
     * made here, so a visible row shows the change when it is next bound.
     */
    public void updateBookmark(LentaItemRef lentaItemRef, boolean bookmarked) {
        for (BaseViewModel viewModel: viewModels) {
            if (viewModel.getType() == 2 || viewModel.getType() == 1) {
                LentaItemViewModel lentaItemViewModel = (LentaItemViewModel) viewModel;
                // Compares a LentaItem with a LentaItemRef, so a match depends on LentaItem.equals
                // accepting refs.
                if (lentaItemViewModel.getLentaItem().equals(lentaItemRef)) {
                    lentaItemViewModel.getLentaItem().setBookmarked(bookmarked);
                    break;
                }
            }
        }
    }

    /**
     * Looks only at the first row, where showError puts the error row; returns false on an empty
     * list.
     */
    private boolean isAddedErrorViewModel() {
        return viewModels.size() > 0 && viewModels.get(ERROR_INDEX).getType() == 6;
    }

    /**
     * Looks only at the last row, where startProgress appends the progress row; returns false on
     * an empty list.
     */
    private boolean isAddedProgressViewModel() {
        return viewModels.size() > 0 && viewModels.get(viewModels.size() - 1).getType() == 5;
    }

    /**
     * BannerListener callback that forwards a range change from a banner holder to the
     * RecyclerView.
     */
    @Override
    public void update(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }
}
