/*
 * Shows a settings section header: the binder fills headerText from the layout, and bind copies
 * the item's title into it each time an item is bound.
 */
package ru.vellavio.championat.presentation.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import ru.vellavio.championat.R;

import unnamed.SettingsHeaderItem;
import unnamed.BaseViewHolder;

public class SettingsHeaderHolder extends BaseViewHolder<SettingsHeaderItem> {

    @Bind(R.id.header_text)
    public TextView headerText;

    public SettingsHeaderHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(SettingsHeaderItem item) {
        headerText.setText(item.getTitle());
    }

}
