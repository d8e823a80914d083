/*
 * A base RecyclerView row for any Match. It inflates the given layout, binds what every match
 * shares (click handler, date or time, status and the divider's indent), then passes the match to
 * the subclass's bind(T). It also offers resolveScore and resolveCondition, which subclasses call
 * to show a score in a live or default colour and a condition label that depends on the sport.
 * Colours and padding are read from resources once in the constructor; defaultScoreColor is
 * protected so a subclass can replace it before scores are bound.
 */
package ru.vellavio.championat.presentation.model.match;

import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.views.interfaces.MatchViewItemClickListener;

public abstract class MatchViewHolder<T extends Match> extends RecyclerView.ViewHolder {

    /**
     * Optional. When it is null, bind leaves any click listener already set on itemView unchanged.
     */
    private MatchViewItemClickListener matchViewItemClickListener;

    protected int defaultScoreColor;
    private final TextView time = (TextView) itemView.findViewById(R.id.score_item_time);
    private final TextView status = (TextView) itemView.findViewById(R.id.score_item_status);

    private final View scoreDivider = itemView.findViewById(R.id.score_item_divider);

    private final int doublePadding;

    private final int orangeColor;


    public MatchViewHolder(ViewGroup parent, @LayoutRes int layout) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        Resources res = itemView.getContext().getResources();
        doublePadding = res.getDimensionPixelOffset(R.dimen.double_padding);
        orangeColor = res.getColor(R.color.v2_second_color);
        defaultScoreColor = res.getColor(R.color.second_font_color);
    }

    /**
     * Called by adapters: shared fields are bound first, and subclass fields last through
     * bind(match).
     */
    public void bind(final T match, boolean isLastGroup, boolean isLastChild, boolean showDate) {
        resolveClickListener(match);
        // showDate picks a date label, with the time included only when the match time is known,
        // instead of the time alone.
        if (showDate) {
            if (match.isTimeKnown()) time.setText(DateHelper.getShortDateTime(match.getTimestamp()));
            else time.setText(DateHelper.getShortDate(match.getTimestamp()));
        } else {
            time.setText(DateHelper.getTime(match.getTimestamp()));
        }
        status.setText(match.getStatus());
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scoreDivider.getLayoutParams();
        // Only the last row of the last group gets an unindented divider; every other row indents
        // it on the left by doublePadding.
        if (isLastChild && isLastGroup) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(doublePadding, 0, 0, 0);
        }
        bind(match);
    }

    private void resolveClickListener(final T match) {
        if (matchViewItemClickListener != null) {
            // A new listener is attached on each bind so a click reports the match bound now, not
            // one bound before the row was recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchViewItemClickListener.onMatchViewClicked(match);
                }
            });
        }
    }

    public void setMatchViewItemClickListener(MatchViewItemClickListener matchViewItemClickListener) {
        this.matchViewItemClickListener = matchViewItemClickListener;
    }

    /**
     * A null or empty score hides the view. Otherwise the score is parsed as HTML and coloured
     * orangeColor when live, or defaultScoreColor when not.
     */
    protected void resolveScore(TextView scoreView, String score, boolean isLive) {
        if (Strings.isNullOrEmpty(score)) {
            scoreView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(Html.fromHtml(score));
            if (isLive)  scoreView.setTextColor(orangeColor);
            else scoreView.setTextColor(defaultScoreColor);
        }
    }

    protected void resolveCondition(TextView conditionView, String condition, String suffixConditions, Sport sport) {
        // Basketball and volleyball never show a condition. INVISIBLE rather than GONE keeps the
        // view's space in the row.
        if (Sport.BASKETBALL.equals(sport) || Sport.VOLLEYBALL.equals(sport)) {
            conditionView.setVisibility(View.INVISIBLE);
        } else if (Strings.isNullOrEmpty(condition)) {
            conditionView.setVisibility(View.INVISIBLE);
        } else {
            conditionView.setVisibility(View.VISIBLE);
            String parsedConditions = "";
            // Either of the two listed suffixes is shown in place of the condition for any sport.
            // Otherwise hockey gets an empty label and other sports get the condition text, so a
            // hockey match with any other suffix shows "".
            if (suffixConditions.equals("Б") || suffixConditions.equals("ОТ")) {
                parsedConditions = suffixConditions;
            } else if (!Sport.HOCKEY.equals(sport)) {
                parsedConditions = condition;
            }
            conditionView.setText(parsedConditions);
        }
    }

    /**
     * Subclasses fill their own views here. The method is package-private, so only holders in this
     * package can implement it.
     */
    abstract void bind(T match);
}
