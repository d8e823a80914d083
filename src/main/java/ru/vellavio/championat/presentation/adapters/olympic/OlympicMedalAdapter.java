/*
 * Lays out a medal table as a header row, one row per country standing, and a totals footer.
 * getItemViewType maps each position to one of three types, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills data rows from the medals list, shifted by one for the
 * header. It fills the footer with sums that computeTotals recalculates from the same list.
 * setItems replaces the list and triggers a full refresh.
 */
package ru.vellavio.championat.presentation.adapters.olympic;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;

import java.util.List;

import ru.vellavio.championat.domain.model.olympic.OlympicMedal;
import ru.vellavio.championat.presentation.utils.Utils;

/**
 * Adapter for a medal table: one header row, one row per OlympicMedal, then one totals footer, so
 * there are always two rows more than standings.
 */
public class OlympicMedalAdapter extends RecyclerView.Adapter {

    /**
     * The field is final but the list is mutable: setItems clears and refills this same instance,
     * and all the position math reads it.
     */
    final private List<OlympicMedal> medals;


    public OlympicMedalAdapter() {
        this.medals = Lists.newArrayList();
    }

    // 0 - header, 1 - medal row, 2 - totals footer
    @Override
    public int getItemViewType(int position) {
        // Example with three medals: position 0 gives 0, positions 1 to 3 give 1, and position 4
        // gives 2. With an empty list, position 1 is the footer. -1 comes back only for positions
        // outside 0 to size+1, which getItemCount never exposes.
        return position == 0 ? 0 : (position == medals.size() + 1) ? 2 : (position > 0 && position <= medals.size()) ? 1 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for a type other than 0, 1 or 2, which getItemViewType does not return for
        // valid positions.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 0:
                vh = createHeaderViewHolder(parent);
                break;
            case 1:
                vh = createDataViewHolder(parent);
                break;
            case 2:
                vh = createFooterViewHolder(parent);
                break;
        }
        return vh;
    }

    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        // Inflating against parent with attachToRoot false applies the row's layout params but
        // leaves attaching the view to RecyclerView.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(2130968783, parent, false);
        return new FooterViewHolder(convertView);
    }

    private RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(2130968782, parent, false);
        return new DataViewHolder(convertView);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(2130968784, parent, false);
        return new HeaderViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // There is no case for the header, because its holder has no fields to fill.
        switch (vh.getItemViewType()) {
            case 1: {
                // Subtract one to skip the header: position 1 reads medals.get(0).
                OlympicMedal medalStanding = medals.get(position - 1);
                ((DataViewHolder) vh).bindData(medalStanding);
                break;
            }
            case 2: {
                // Totals are recomputed on every footer bind, so they follow the current list
                // without any cached state.
                List<Integer> totals = computeTotals();
                ((FooterViewHolder) vh).goldMedalCount.setText(String.valueOf(totals.get(0)));
                ((FooterViewHolder) vh).silverMedalCount.setText(String.valueOf(totals.get(1)));
                ((FooterViewHolder) vh).bronzeMedalCount.setText(String.valueOf(totals.get(2)));
                ((FooterViewHolder) vh).totalMedalCount.setText(String.valueOf(totals.get(3)));
                break;
            }

        }
    }

    // Sums in order: gold, silver, bronze, total
    private List<Integer> computeTotals() {
        // Indexes 0 to 3 are filled in order, so totals.get(0) is gold and totals.get(3) is the
        // overall count. For two rows with gold 3 and 1, the first entry is 4. An empty list gives
        // four zeros.
        List<Integer> totals = Lists.newArrayListWithCapacity(4);
        int goldMedalsTotal = 0;
        int silverMedalsTotal = 0;
        int bronzeMedalsTotal = 0;
        int totalMedalsTotal = 0;
        for (OlympicMedal medal : medals) {
            goldMedalsTotal += medal.getGoldMedalCount();
            silverMedalsTotal += medal.getSilverMedalCount();
            bronzeMedalsTotal += medal.getBronzeMedalCount();
            // The overall total adds up each row's own total rather than adding the three medal
            // sums together.
            totalMedalsTotal += medal.getTotalMedalCount();
        }
        totals.add(0, goldMedalsTotal);
        totals.add(1, silverMedalsTotal);
        totals.add(2, bronzeMedalsTotal);
        totals.add(3, totalMedalsTotal);
        return totals;
    }

    private int getDataCount() {
        return medals.size();
    }

    @Override
    public int getItemCount() {
        return getDataCount() + 2;
    }

    public void setItems(List<OlympicMedal> items) {
        medals.clear();
        // Null or empty input leaves only the header and footer, and the footer then shows zeros.
        if (items != null && !items.isEmpty()) {
            medals.addAll(items);
        }
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        @Bind(2131821123)
        TextView number;
        @Bind(2131821151)
        View flag;
        @Bind(2131821152)
        TextView country;
        @Bind(2131821124)
        TextView goldMedalCount;
        @Bind(2131821125)
        TextView silverMedalCount;
        @Bind(2131821126)
        TextView bronzeMedalCount;
        @Bind(2131821127)
        TextView totalMedalCount;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OlympicMedal data) {
            number.setText(String.valueOf(data.getPosition()));
            Drawable drawable = Utils.getFlagIconByCountryCode(itemView.getContext(), data.getCode());
            // The flag drawable, looked up from the country code, is set as the view's background
            // rather than as an image source.
            flag.setBackgroundDrawable(drawable);
            country.setText(data.getCountry());
            goldMedalCount.setText(String.valueOf(data.getGoldMedalCount()));
            silverMedalCount.setText(String.valueOf(data.getSilverMedalCount()));
            bronzeMedalCount.setText(String.valueOf(data.getBronzeMedalCount()));
            totalMedalCount.setText(String.valueOf(data.getTotalMedalCount()));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(2131821153)
        TextView goldMedalCount;
        @Bind(2131821154)
        TextView silverMedalCount;
        @Bind(2131821155)
        TextView bronzeMedalCount;
        /**
         * This view shares its id with the data row's total view. Binding looks only inside this
         * footer's item view.
         */
        @Bind(2131821127)
        TextView totalMedalCount;


        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
