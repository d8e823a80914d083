/*
 * Shows a RecyclerView list with one fixed header row followed by one row per sport, in the order
 * of the map passed to setData. The row kind depends on the sport's section list. A sport with
 * sections gets an arrow row whose tap asks the listener to show its detail. A sport without
 * sections gets a checkbox row whose tap asks the listener to select the whole sport and then
 * refresh the accept button and the action bar. Adapter position p above zero maps to index p - 1
 * of a key array kept in step with the model map.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Maps;

import java.util.Map;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.CompoundSportModel;
import ru.vellavio.championat.domain.model.sport.Section;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.utils.SportHelper;

public class LentaFilterAdapter extends RecyclerView.Adapter {
    /**
     * A linked map, so iteration follows the insertion order given by setData.
     */
    private Map<Sport, CompoundSportModel> sportModelMap = Maps.newLinkedHashMap();
    /**
     * Keys of the last setData call in map order, for index lookup by row. It is null until
     * setData runs, which does no harm because the empty map yields only the header row.
     */
    private Sport[] arrayWithKeys;
    private Listener listener;
    private static final int CELL_WITH_FLAG = 0;
    private static final int CELL_WITH_ARROW = 1;
    private static final int HEADER_CELL = 2;

    public LentaFilterAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Row 0 is the header, so sport rows are shifted by one: position 3 reads key index 2.
        if (position == 0) {
            viewType = HEADER_CELL;
        } else {
            Sport sport = keyByPosition(position - 1);
            CompoundSportModel model = sportModelMap.get(sport);
            // A sport with sections gets an arrow cell that leads to its detail; one without
            // sections gets a checkbox cell that is toggled in place.
            if (!model.getList().isEmpty()) {
                viewType = CELL_WITH_ARROW;
            } else {
                viewType = CELL_WITH_FLAG;
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;

        // Any other type would return null, but getItemViewType yields only these three.
        switch (viewType) {
            case HEADER_CELL:
                result = createHeaderCell(parent);
                break;
            case CELL_WITH_ARROW:
                result = createCellWithArrow(parent);
                break;
            case CELL_WITH_FLAG:
                result = createCellWithFlag(parent);
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows carry no data; every other row is a sport cell whose model is found by the
        // shifted position.
        if (holder.getItemViewType() != HEADER_CELL) {
            SportFilterCell cell = (SportFilterCell) holder;
            Sport sport = keyByPosition(position - 1);
            CompoundSportModel model = sportModelMap.get(sport);
            cell.setModel(model);
        }

    }

    @Override
    public int getItemCount() {
        // Plus one for the header row: with no data this is 1, so only the header shows.
        return sportModelMap.size() + 1;
    }

    private Sport keyByPosition(int position) {
        return arrayWithKeys[position];
    }

    private SportFilterCellWithFlag createCellWithFlag(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lenta_filter_cell_with_flag, null, false);

        return new SportFilterCellWithFlag(view);
    }

    private SportFilterCellWithArrow createCellWithArrow(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lenta_filter_cell_with_arrow, null, false);

        return new SportFilterCellWithArrow(view);
    }

    private RecyclerView.ViewHolder createHeaderCell(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lenta_filter_header_cell, null, false);

        return new HeaderCell(view);
    }

    /**
     * Replaces all data. The map is cleared before copying, and the key array is rebuilt from the
     * same source so positions and map entries stay aligned; the whole list is then redrawn.
     */
    public void setData(Map<Sport, CompoundSportModel> sports) {
        this.sportModelMap.clear();
        this.sportModelMap.putAll(sports);
        this.arrayWithKeys = sports.keySet().toArray(new Sport[sports.size()]);

        notifyDataSetChanged();
    }

    /**
     * Base row. It binds its views in the constructor, and the binding covers the runtime
     * subclass's fields and click handlers too. It keeps the last model for click handling.
     */
    abstract class SportFilterCell extends RecyclerView.ViewHolder {

        @Bind(R.id.count)
        TextView activeFiltersCountView;

        @Bind(R.id.player_name)
        TextView filterTitle;

        @Bind(R.id.player_photo)
        ImageView pic;

        CompoundSportModel compoundSportModel;

        SportFilterCell(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the model for later clicks, then sets the title, the sport icon and the count
         * label; the label is hidden when its text is empty.
         */
        public void setModel(CompoundSportModel compoundSportModel) {

            this.compoundSportModel = compoundSportModel;

            filterTitle.setText(this.compoundSportModel.getSportName(itemView.getContext()));
            pic.setImageResource(SportHelper.getIcon(this.compoundSportModel.getSport(), pic.getContext()));

            //set filter count
            String filters = getActiveFiltersCountAsStringRepresentation(this.compoundSportModel);

            activeFiltersCountView.setText(filters);
            activeFiltersCountView.setVisibility(TextUtils.isEmpty(filters) ? View.GONE : View.VISIBLE);
        }

        /**
         * Maps the active count to a label. 0 gives an empty string, which hides the label. A
         * count equal to the number of sections gives the all-chosen text. Otherwise the plural
         * resource is used: 2 of 5 sections active passes 2 as both quantity and argument.
         */
        private String getActiveFiltersCountAsStringRepresentation(CompoundSportModel model) {
            int activeCount = model.getActiveFilterCount();

            String result;

            if (activeCount == 0) {
                result = "";
            } else if (activeCount == model.getList().size()) {
                result = itemView.getContext().getString(R.string.all_filters_are_choosen);
            } else {
                result = itemView.getContext().getResources().getQuantityString(R.plurals.filters, activeCount, activeCount);
            }

            return result;
        }
    }

    class SportFilterCellWithArrow extends SportFilterCell {

        public SportFilterCellWithArrow(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.container)
        void onContainerClick() {
            listener.showDetail(compoundSportModel);
        }
    }

    class SportFilterCellWithFlag extends SportFilterCell {

        @Bind(R.id.checkbox)
        CheckBox checkbox;

        SportFilterCellWithFlag(View itemView) {
            super(itemView);
        }

        @Override
        public void setModel(CompoundSportModel model) {
            super.setModel(model);
            //apply checked state
            checkbox.setChecked(model.isHasAnyCheckedModel());
        }

        /**
         * Sends an entry with a null value and checked set, then reads the checkbox state back
         * from the model, so the box shows what the listener decided rather than the raw tap. The
         * two resolve calls come last so they see the updated state.
         */
        @OnClick(R.id.container)
        void onContainerClick() {
            CheckedViewModel<Section> empty = new CheckedViewModel<>(null, true);
            listener.onSelect(empty, compoundSportModel.getSport());
            checkbox.setChecked(compoundSportModel.isHasAnyCheckedModel());

            listener.resolveAcceptButtonEnabledState();
            listener.resolveActionBar();
        }
    }

    private class HeaderCell extends RecyclerView.ViewHolder {

        HeaderCell(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks the rows use to report a selection, open a sport's detail and ask the host to
     * refresh its controls.
     */
    interface Listener {
        void onSelect(CheckedViewModel<Section> model, Sport sportKey);

        void showDetail(CompoundSportModel compoundSportModel);

        void resolveActionBar();

        void resolveAcceptButtonEnabledState();
    }
}
