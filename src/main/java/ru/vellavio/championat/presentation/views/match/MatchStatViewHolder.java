package ru.vellavio.championat.presentation.views.match;

import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.MessageFormat;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.protocols.MatchStat;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.controls.BalanceView;

/**
 * Binds one statistic row: a title, each team's value as text, and a BalanceView that draws the
 * two values against each other using the sport given at construction. An optional colour resource
 * recolours the title and both labels.
 */
public class MatchStatViewHolder extends RecyclerView.ViewHolder {
    /**
     * These initializers can read itemView because they run after the super constructor has
     * assigned it.
     */
    private final TextView title = (TextView) itemView.findViewById(R.id.match_statistic_type);
    private final TextView leftResultLabel = (TextView) itemView.findViewById(R.id.match_statistic_left);
    private final TextView rightResultLabel = (TextView) itemView.findViewById(R.id.match_statistic_right);
    private final BalanceView resultChartView = (BalanceView) itemView.findViewById(R.id.match_statistic_balance);
    private final Sport sport;

    public MatchStatViewHolder(ViewGroup parent, Sport sport) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.protocol_match_statistic, parent, false));
        // Kept for bind, where BalanceView receives it with every statistic.
        this.sport = sport;
    }

    public MatchStatViewHolder(ViewGroup parent, Sport sport, @ColorRes int textColor) {
        this(parent, sport);
        resolveTxtColor(textColor);
    }

    private void resolveTxtColor(@ColorRes int textColor) {
        int mainTextColor = itemView.getContext().getResources().getColor(textColor);
        title.setTextColor(mainTextColor);
        leftResultLabel.setTextColor(mainTextColor);
        rightResultLabel.setTextColor(mainTextColor);
    }

    public void bind(MatchStat stat) {
        title.setText(stat.getTitle());
        // MessageFormat "{0}" turns any value into text; numbers go through the locale's number
        // format, so 1234 shows as "1,234" in an English locale.
        leftResultLabel.setText(MessageFormat.format("{0}", stat.getTeam1()));
        rightResultLabel.setText(MessageFormat.format("{0}", stat.getTeam2()));
        resultChartView.setBalance(stat.getTeam1(), stat.getTeam2(), sport);
    }
}
