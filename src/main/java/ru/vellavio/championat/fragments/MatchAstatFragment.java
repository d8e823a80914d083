/*
 * Renders the detailed tab from the match's forwLeft list, either as flat rows or as collapsible
 * groups. Grouping is decided once, from the first two players. When grouping is on, a new group
 * row starts whenever pos1 rises, and the players in between become children of the latest group.
 * Clicking a group header shows or hides that group's children.
 */
package ru.vellavio.championat.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.PlayerVO;
import ru.vellavio.championat.utils.Utils;

/**
 * Класс-фрагмент для отображения информации таб ПОДРОБНЕЕ
 *
 **/
public class MatchAstatFragment extends MatchPartFragment {

    @Override
    public void showData(FullMatchVO data, boolean force) {
        if (container != null && data != null && (force || container.getChildCount() == 0)) {
            container.removeAllViews();
            empty.setVisibility(View.VISIBLE);

            // The list is grouped when its first two entries share pos1 but differ in pos2; a list
            // of 0 or 1 entries is never grouped.
            boolean isGrouped = false;
            LinearLayout group = null;
            if (data.forwLeft.size() > 1) {
                PlayerVO pl1 = data.forwLeft.get(0);
                PlayerVO pl2 = data.forwLeft.get(1);
                if (pl1.pos1 == pl2.pos1 && pl1.pos2 != pl2.pos2) {
                    isGrouped = true;
                } else {
                    isGrouped = false;
                }
            }

            for (int i = 0; i < data.forwLeft.size(); i++) {
                PlayerVO cu = data.forwLeft.get(i);
                PlayerVO pr = null;
                if (i > 0) {
                    pr = data.forwLeft.get(i - 1);
                }

                View rw;
                // A new group row is created for the first entry, for every entry in flat mode,
                // and in grouped mode whenever pos1 is greater than the previous entry's. Example:
                // pos1 values 1, 1, 2 give group 1 with one child, then group 2.
                if (i == 0 || !isGrouped || (i > 0 && pr != null && cu.pos1 > pr.pos1)) {
                    rw = inflater.inflate(R.layout.item_match_astat_group, null);
                    container.addView(rw);

                    RelativeLayout header = (RelativeLayout) rw.findViewById(R.id.item_match_astat_group);
                    if (isGrouped) {
                        header.setOnClickListener(headerClickListener);
                    } else {
                        // In flat mode, headers get no click listener and a transparent
                        // background.
                        header.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    }
                    ((TextView) rw.findViewById(R.id.item_match_astat_group_name)).setText(cu.pos1 + " " + cu.name);
                    ((TextView) rw.findViewById(R.id.item_match_astat_group_res)).setText(cu.num);
                    ((TextView) rw.findViewById(R.id.item_match_astat_group_com)).setText(cu.event);
                    if (cu.minute.length() == 0) {
                        rw.findViewById(R.id.item_match_astat_group_points).setVisibility(View.GONE);
                    } else {
                        ((TextView) rw.findViewById(R.id.item_match_astat_group_points)).setText(cu.minute);
                    }
                    // The amplua line is filled only in flat mode.
                    if (!isGrouped) {
                        ((TextView) rw.findViewById(R.id.item_match_astat_group_sub)).setText(cu.amplua);
                    }
                    group = (LinearLayout) rw.findViewById(R.id.item_match_astat_group_cont);
                    // Only the first group starts expanded.
                    if (i == 0 && isGrouped) {
                        ((ViewGroup) group.getParent()).setVisibility(View.VISIBLE);
                    }
                    Utils.findFlagByCode((ImageView) rw.findViewById(R.id.item_match_astat_group_flag), cu.country, true);
                } else {
                    // Child rows go into the latest group's container; group is always set by this
                    // point, because entry 0 always creates a group.
                    rw = inflater.inflate(R.layout.item_match_astat_child, null);
                    group.addView(rw);
                    ((TextView) rw.findViewById(R.id.item_match_astat_child_name)).setText(cu.name);
                    ((TextView) rw.findViewById(R.id.item_match_astat_child_res)).setText(cu.event);
                }
            }

            // Hides the divider of the last group row, reached two parents up from its child
            // container.
            if (group != null) {
                ((ViewGroup) group.getParent().getParent()).findViewById(R.id.item_match_astat_group_div).setVisibility(View.GONE);
            }

            if (container.getChildCount() == 0) {
                empty.setText(R.string.no_data);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * КЛИК НА ЗАГОЛОВОК
     *
     * если показана группа с детьми - отобразить или скрыть детей
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finds the child container next to the clicked header and flips its parent wrapper
            // between VISIBLE and GONE.
            RelativeLayout wrap = (RelativeLayout) ((LinearLayout) v.getParent()).findViewById(R.id.item_match_astat_group_cont).getParent();
            if (wrap.getVisibility() == View.VISIBLE) {
                wrap.setVisibility(View.GONE);
            } else {
                wrap.setVisibility(View.VISIBLE);
            }
        }
    };
}
