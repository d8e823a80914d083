/*
 * Backs a multi-select sport filter list, with a synthetic "all sports" row at position 0 and the
 * supplied sports shifted down by one. The all row's checked flag is not kept on its own:
 * getItem(0) recomputes it from the sports on every call. onItemClick changes the shared
 * CheckedViewModel objects in place and then refreshes, and getCollection hands those same objects
 * back to the caller.
 */
package ru.vellavio.championat.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.utils.SportHelper;

public class SportMultiChoiceAdapter extends ArrayAdapter<CheckedViewModel<SportModel>> {

    private final LayoutInflater inflater;
    /**
     * Extra row kept outside the backing list; its flag is overwritten on every getItem(0) call.
     */
    private final CheckedViewModel<SportModel> selectAllItem;

    public SportMultiChoiceAdapter(Context context, List<CheckedViewModel<SportModel>> sports) {
        super(context, 0, sports);
        this.inflater = LayoutInflater.from(context);
        SportModel selectAllSports = new SportModel(Sport.All);
        this.selectAllItem = new CheckedViewModel<>(selectAllSports, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are inflated once and reused through the ViewHolder stored in the view tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sport_filter_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.player_name);
            holder.icon = (ImageView) convertView.findViewById(R.id.player_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CheckedViewModel<SportModel> item = getItem(position);
        // The title view is cast to CheckedTextView on the next line, so the layout must supply
        // one for that id.
        holder.title.setText(SportHelper.getTitle(item.getValue().getSport(), getContext()));
        ((CheckedTextView) holder.title).setChecked(item.isChecked());
        holder.icon.setImageResource(SportHelper.getIcon(item.getValue().getSport(), getContext()));
        return convertView;
    }

    @Override
    public int getCount() {
        // One more than the backing list to make room for the all row; with an empty list the
        // count is 1 and only the all row shows.
        return super.getCount() + 1;
    }

    @Override
    public CheckedViewModel<SportModel> getItem(int position) {
        CheckedViewModel<SportModel> item;
        if (position == 0) {
            selectAllItem.setChecked(areAllChecked());
            item = selectAllItem;
        } else {
            // Adapter positions are offset by one, so position 1 maps to backing index 0.
            item = super.getItem(position - 1);
        }
        return item;
    }

    // The "all sports" item counts as checked when no single sport is checked
    private boolean areAllChecked() {
        // Starts at 1 so it reads only real sports; starting at 0 would call getItem(0), which
        // calls back into this method without end.
        for (int i = 1; i < getCount(); i++) {
            if (getItem(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    public List<CheckedViewModel<SportModel>> getCollection() {
        List<CheckedViewModel<SportModel>> result = new ArrayList<>();
        // Returns the same CheckedViewModel instances the backing list holds, without the all row,
        // in display order.
        for (int i = 1; i < getCount(); i++) {
            result.add(getItem(i));
        }
        return result;
    }

    public void onItemClick(int position) {
        // Choosing all clears every sport. Toggling a sport clears the all flag, but getItem(0)
        // recomputes it, so toggling off the only checked sport makes all show as checked again.
        if (position == 0) {
            selectAllItem.setChecked(true);
            for (int i = 1; i < getCount(); i++) {
                getItem(i).setChecked(false);
            }
        } else {
            CheckedViewModel<SportModel> item = getItem(position);
            item.setChecked(!item.isChecked());
            selectAllItem.setChecked(false);
        }

        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView title;
        ImageView icon;
    }
}
