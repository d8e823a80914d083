/*
 * RecyclerView row that shows a tournament heading above its matches, inflated from the
 * stat_calendar_team_cup layout; bind writes the tournament's name and group into the stage_title
 * text, and resolveTxtColor can recolor that text.
 */
package ru.vellavio.championat.presentation.model.stat.table;

import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class CalendarMatchHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;

    public CalendarMatchHeaderViewHolder(final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.stat_calendar_team_cup, parent, false));
        title = (TextView) itemView.findViewById(R.id.stage_title);
    }

    public void resolveTxtColor(final @ColorRes int textColor) {
        // Turns the color resource id into an actual color value before applying it.
        final int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        title.setTextColor(mainTextColor);
    }

    public void bind(Tournament tournament) {
        title.setText(titleFormat(tournament));
    }

    private String titleFormat(Tournament tournament) {
        // Name and group are joined by one space, so "Cup" and "A" give "Cup A".
        return String.format("%s %s", tournament.getName(), tournament.getGroup());
    }
}
