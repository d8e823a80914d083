/*
 * Row holder for a standings table that renders either the column header or one team's row. Each
 * column of a team row comes from the StatTableCompositeVO's parallel lists at the same index. A
 * row also gets a zone colour strip, and a stage subheading where the stage changes from the row
 * before. The ties column is shown only for sports other than hockey and basketball, decided once
 * per holder.
 */
package ru.vellavio.championat.presentation.model.stat.table;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.stat.StatTableCompositeVO;

public class TableViewHolder extends RecyclerView.ViewHolder {
    private final TextView sub, num, name, games, wins, ties, loses, points;
    private final View imageStrip;
    private final View divider;
    private final View topDivider;
    /**
     * Computed once from the sport passed in; both bind methods use it to show or hide the ties
     * column.
     */
    private final boolean hasTies;

    public TableViewHolder(final ViewGroup parent, @LayoutRes int layout, final Sport sport) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        sub = (TextView) itemView.findViewById(R.id.item_stat_table_sub);
        num = (TextView) itemView.findViewById(R.id.item_stat_table_num);
        name = (TextView) itemView.findViewById(R.id.item_stat_table_team);
        games = (TextView) itemView.findViewById(R.id.item_stat_table_games);
        wins = (TextView) itemView.findViewById(R.id.item_stat_table_wins);
        ties = (TextView) itemView.findViewById(R.id.item_stat_table_ties);
        loses = (TextView) itemView.findViewById(R.id.item_stat_table_loses);
        points = (TextView) itemView.findViewById(R.id.item_stat_table_points);
        imageStrip = itemView.findViewById(R.id.image_strip);
        divider = itemView.findViewById(R.id.ll_divider);
        topDivider = itemView.findViewById(R.id.ll_divider_top);
        hasTies = !sport.equals(Sport.HOCKEY) && !sport.equals(Sport.BASKETBALL);
    }

    public void bindHeader(final TournamentTableHeaders tableHeaders) {
        // Each bind sets the visibility of every optional view, since a recycled holder may last
        // have shown the other kind of row.
        sub.setVisibility(View.GONE);
        imageStrip.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);
        topDivider.setVisibility(View.GONE);
        if (hasTies) {
            ties.setText(tableHeaders.getTiesHeader());
            ties.setVisibility(View.VISIBLE);
        } else {
            ties.setVisibility(View.GONE);
        }

        // Position and team columns stay blank in the header.
        num.setText("");
        name.setText("");
        games.setText(tableHeaders.getGameHeader());
        wins.setText(tableHeaders.getWinsHeader());
        loses.setText(tableHeaders.getLosesHeader());
        points.setText(tableHeaders.getPointsHeader());
    }

    public void bindRow(final int tablePosition, final StatTableCompositeVO table) {
        // Every list is read at the same index, so each must hold at least tablePosition + 1
        // entries.
        num.setText(table.num.get(tablePosition));
        name.setText(table.name.get(tablePosition));
        games.setText(table.game.get(tablePosition));
        wins.setText(table.win.get(tablePosition));
        if (hasTies) {
            ties.setText(table.tie.get(tablePosition));
            ties.setVisibility(View.VISIBLE);
        } else {
            ties.setVisibility(View.GONE);
        }
        loses.setText(table.lose.get(tablePosition));
        points.setText(table.points.get(tablePosition));
        topDivider.setVisibility(View.INVISIBLE);

        divider.setVisibility(View.VISIBLE);

        String zone = table.zone.get(tablePosition);
        imageStrip.setVisibility(View.VISIBLE);
        // The zone string picks the strip colour; any value other than the four listed gets
        // zone_normal.
        switch (zone) {
            case "up1":
                imageStrip.setBackgroundResource(R.color.up1);
                break;
            case "up2":
                imageStrip.setBackgroundResource(R.color.up2);
                break;
            case "down":
                imageStrip.setBackgroundResource(R.color.down);
                break;
            case "overdown":
                imageStrip.setBackgroundResource(R.color.overdown);
                break;
            default:
                imageStrip.setBackgroundResource(R.color.zone_normal);
        }
        // A stage subheading with a top divider appears on the first row if its stage is
        // non-empty, or on any row whose stage differs from the previous row's. For stages "", "",
        // "A", "A", "B", rows 2 and 4 get one.
        if ((tablePosition == 0 && table.stage.get(tablePosition).length() > 0) ||
                (tablePosition > 0 && !table.stage.get(tablePosition - 1).equals(table.stage.get(tablePosition)))) {
            sub.setText(table.stage.get(tablePosition));
            sub.setVisibility(View.VISIBLE);
            topDivider.setVisibility(View.VISIBLE);
        } else {
            sub.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
        }
    }
}
