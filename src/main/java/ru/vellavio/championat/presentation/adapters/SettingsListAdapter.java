/*
 * Shows sample texts in a RecyclerView, each row a plain TextView sized from the shared
 * FontSizeHolder. When the holder's level changes, its owner calls refresh, and every row is bound
 * again at the new size. Titles start from a larger base size than ordinary rows.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.model.SettingsItem;
import ru.vellavio.championat.presentation.utils.TextSizeSettings;

/**
 * The sample texts of the text size screen, drawn at the level of the FontSizeHolder.
 */
public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.TextHolder> {

    private final FontSizeHolder fontSizeHolder;
    /**
     * The adapter owns this list: setItems copies the given items into it, so later changes to the
     * caller's list do not show here.
     */
    private final List<SettingsItem> items = new ArrayList<>();

    public SettingsListAdapter(FontSizeHolder fontSizeHolder) {
        this.fontSizeHolder = fontSizeHolder;
    }

    /**
     * Replaces all rows at once; an empty list leaves the screen blank.
     */
    public void setItems(ArrayList<SettingsItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Draws the rows again at the holder's current level. */
    public void refresh() {
        // The holder is changed from outside, so this full rebind is how the new level reaches the
        // rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type: every row is a plain TextView created in code.
        TextView text = new TextView(parent.getContext());
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.information_padding);
        // The vertical padding is half the horizontal padding.
        text.setPadding(padding, padding / 2, padding, padding / 2);
        return new TextHolder(text);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        SettingsItem item = items.get(position);
        TextView text = (TextView) holder.itemView;
        text.setText(item.getText());
        // Titles start from 20 and other rows from 16, and TextSizeSettings scales that by the
        // holder's level; the size is in sp, so the system font scale applies on top.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizeSettings.scaled(item.isTitle() ? 20 : 16, fontSizeHolder.getSize()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextHolder(TextView itemView) {
            super(itemView);
        }
    }
}
