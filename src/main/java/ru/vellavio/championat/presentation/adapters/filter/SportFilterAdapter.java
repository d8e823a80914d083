/*
 * Lists sports as filter rows in a RecyclerView below a single header at position 0, so every
 * adapter position is one more than its index in items. Each sport's row type depends on whether
 * it has sport kinds, and each holder shows a title, an icon and an active-filters label, while a
 * click on its container reports the sport to the SportFilterListener. replaceItems swaps the
 * whole list, and updateItem replaces one matching entry in place.
 */
package ru.vellavio.championat.presentation.adapters.filter;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import ru.vellavio.championat.domain.model.sport.SportViewModel;

import ru.vellavio.championat.presentation.utils.SportHelper;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterListener;

public class SportFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SportFilterListener filterListener;

    private final static int SPORT_FILTER_WITH_FLAG = 0;
    private final static int SPORT_FILTER_PLAIN = 1;
    private final static int HEADER_VIEW = 2;

    private ArrayList<SportViewModel> items;

    public SportFilterAdapter(SportFilterListener filterListener) {
        this.filterListener = filterListener;
        items = Lists.newArrayList();
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * aren't seen until the next call.
     */
    public void replaceItems(ArrayList<SportViewModel> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void updateItem(SportViewModel model) {
        // indexOf uses SportViewModel.equals, so the replacement must compare equal to the old
        // entry; models not found are ignored, and the +1 skips the header.
        int idx = items.indexOf(model);
        if (idx > -1) {
            items.set(idx, model);
            notifyItemChanged(idx + 1);
        }
    }

    private SportFilterWithFlagViewHolder create(ViewGroup parent) {
        // Inflated without a parent, so layout params on the row's root element are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968724, null, false);
        return new SportFilterWithFlagViewHolder(view);
    }

    private PlainSportViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968725, null, false);
        return new PlainSportViewHolder(view);
    }

    private HeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2130968723, null, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, sports start at position 1
        if (position == 0) {
            return HEADER_VIEW;
        } else {
            // Sports with at least one kind use the plain row; sports with none get the row with a
            // checkbox.
            boolean hasFilters = !items.get(position - 1).getSportsKinds().isEmpty();
            return hasFilters ? SPORT_FILTER_PLAIN : SPORT_FILTER_WITH_FLAG;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only the three known types are handled; any other value returns null.
        switch (viewType) {
            case HEADER_VIEW:
                holder = createHeaderViewHolder(parent);
                break;
            case SPORT_FILTER_WITH_FLAG:
                holder = create(parent);
                break;
            case SPORT_FILTER_PLAIN:
                holder = createItemViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header carries no data; every other row reads items at position - 1.
        if (holder.getItemViewType() != HEADER_VIEW) {
            SportViewModel sport = items.get(position - 1);
            BaseSportViewHolder viewHolder = (BaseSportViewHolder) holder;
            viewHolder.setModel(sport);
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the header, so an empty list still shows one row.
        return items.size() + 1;
    }

    /**
     * Inner, not static, so holders can reach the adapter's filterListener.
     */
    abstract class BaseSportViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.filterTitle)
        TextView filterTitle;
        @Bind(R.id.activeFiltersCount)
        TextView activeFiltersCountView;
        @Bind(R.id.pic)
        ImageView pic;
        SportViewModel model;

        BaseSportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        void onContainerClick() {
            // model is whatever setModel stored last, so a click reports the sport currently bound
            // to this row.
            filterListener.onSelect(model.getSport());
        }

        public void setModel(SportViewModel model) {
            Log.e("this", "setModel: " + model.getSport().toString());
            this.model = model;
            filterTitle.setText(SportHelper.getTitle(model.getSport(), itemView.getContext()));
            pic.setImageResource(SportHelper.getIcon(model.getSport(), itemView.getContext()));
            // An empty label hides the count view, so sports with no active filters show no count.
            String activeFiltersText = formatActiveFiltersCount(model);
            activeFiltersCountView.setText(activeFiltersText);
            activeFiltersCountView.setVisibility(TextUtils.isEmpty(activeFiltersText) ? View.GONE : View.VISIBLE);
        }

        private String formatActiveFiltersCount(SportViewModel model) {
            String activeFiltersText;
            int activeFilters = model.getActiveFilterCount();
            // Example: 0 active gives an empty label; 5 active of 5 kinds gives the single string
            // resource; 2 active of 5 gives the plural string chosen for quantity 2, with 2 as its
            // format argument.
            if (activeFilters == 0) {
                activeFiltersText = "";
            } else if (activeFilters == model.getSportsKinds().size()) {
                activeFiltersText = itemView.getContext().getString(2131296381);
            } else {
                activeFiltersText = itemView.getContext().getResources()
                        .getQuantityString(2131361797, activeFilters, activeFilters);
            }
            return activeFiltersText;
        }
    }

    class SportFilterWithFlagViewHolder extends BaseSportViewHolder {
        @Bind(R.id.checkbox)
        CheckBox checkbox;

        SportFilterWithFlagViewHolder(View itemView) {
            super(itemView);
        }

        public void setModel(SportViewModel model) {
            super.setModel(model);
            // The checkbox mirrors whether the model reports any checked entry, set after the
            // shared fields.
            checkbox.setChecked(model.isHasAnyCheckedModel());
        }
    }

    class PlainSportViewHolder extends BaseSportViewHolder {
        PlainSportViewHolder(View itemView) {
            super(itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
