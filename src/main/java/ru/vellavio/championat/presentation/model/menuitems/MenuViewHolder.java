/*
 * RecyclerView row holder for a statistics menu item. It inflates one row layout, caches the title
 * and top-divider views, and resolves two background colours once. Three bind methods then restyle
 * the same row as a checkable, expandable or plain item. The checkable and expandable binds attach
 * the click listener; the plain bind does not.
 */
package ru.vellavio.championat.presentation.model.menuitems;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.vellavio.championat.R;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    private final TextView menuTitle;
    private final View topDivider;
    private final int backgroundDefault;
    private final int backgroundSelected;

    public MenuViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_menu_item, parent, false));
        menuTitle = (TextView) itemView.findViewById(R.id.stat_list_menu_title);
        topDivider = itemView.findViewById(R.id.ll_top_divider);

        // The colours are read once here, so binding a row never looks them up again.
        Resources resources = parent.getContext().getResources();
        backgroundSelected = resources.getColor(R.color.stat_menu_item_selected);
        backgroundDefault = resources.getColor(R.color.v2_main_color);
    }

    public void bindCheckedMenuItem(BaseMenuItem baseMenuItem, View.OnClickListener onClickListener) {
        menuTitle.setText(baseMenuItem.getTitle());
        // A zero resource id in the right-hand slot removes the icon, so an unselected item shows
        // no check mark.
        menuTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, baseMenuItem.isSelected() ? R.drawable.ic_checked : 0, 0);
        itemView.setBackgroundColor(baseMenuItem.isSelected() ? backgroundSelected : backgroundDefault);
        itemView.setOnClickListener(onClickListener);
    }

    public void bindCollapsedMenuItem(BaseMenuItem baseMenuItem, boolean show, View.OnClickListener onClickListener) {
        itemView.setBackgroundColor(backgroundDefault);
        menuTitle.setText(baseMenuItem.getTitle());
        menuTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down, 0);
        itemView.setOnClickListener(onClickListener);
    }

    public void bindSingleMenuItem(BaseMenuItem baseMenuItem) {
        itemView.setBackgroundColor(backgroundDefault);
        menuTitle.setText(baseMenuItem.getTitle());
        menuTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Only this bind touches the top divider, making it visible; the other two leave its
        // visibility as it was.
        topDivider.setVisibility(View.VISIBLE);
    }
}
