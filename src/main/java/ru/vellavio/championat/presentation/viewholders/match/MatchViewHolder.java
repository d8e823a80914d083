/*
 * Abstract base for match rows. bind, which subclasses must call through CallSuper, sets the click
 * handler, the time or date text, the status and the divider margin that every match layout
 * shares. Subclasses then call resolveScore and resolveCondition for their own views. Colours and
 * padding are read from resources once in the constructor, and defaultScoreColor stays mutable so
 * a subclass can change the non-live score colour.
 */
package ru.vellavio.championat.presentation.viewholders.match;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Strings;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.presentation.model.match.BaseMatchViewModel;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;
import ru.vellavio.championat.presentation.views.interfaces.MatchClickListener;

public abstract class MatchViewHolder<T extends BaseMatchViewModel> extends BaseViewHolder<T> {

    private final MatchClickListener matchClickListener;

    private final TextView time;
    private final TextView status;
    private final View scoreDivider;

    /**
     * Left margin in pixels given to the divider of every row except the last child.
     */
    private final int doublePadding;

    private final int orangeColor;
    protected int defaultScoreColor;

    public MatchViewHolder(View view, MatchClickListener matchClickListener) {
        super(view);
        this.matchClickListener = matchClickListener;
        time = (TextView) itemView.findViewById(R.id.score_item_time);
        status = (TextView) itemView.findViewById(R.id.score_item_status);
        scoreDivider = itemView.findViewById(R.id.score_item_divider);

        Resources resources = itemView.getContext().getResources();
        doublePadding = resources.getDimensionPixelOffset(R.dimen.double_padding);
        orangeColor = resources.getColor(R.color.v2_second_color);
        defaultScoreColor = resources.getColor(R.color.second_font_color);
    }

    @CallSuper
    @Override
    public void bind(final T model) {
        Match match = model.getMatch();
        resolveClickListener(match);
        // With the date shown, a known time gives the short date and time and an unknown time
        // gives the date alone. Without the date, only the time is shown.
        if (model.isShowDate()){
            if (match.isTimeKnown()) {
                time.setText(DateHelper.getShortDateTime(match.getTimestamp()));
            } else {
                time.setText(DateHelper.getShortDate(match.getTimestamp()));
            }
        } else {
            time.setText(DateHelper.getTime(match.getTimestamp()));
        }
        status.setText(match.getStatus());

        ViewGroup.LayoutParams layoutParams = scoreDivider.getLayoutParams();
        // The cast needs the divider's layout params to be LinearLayout.LayoutParams, otherwise it
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        if (model.isLastChild()) {
            params.setMargins(0, 0, 0, 0);
        } else {
            params.setMargins(doublePadding, 0, 0, 0);
        }
    }

    /**
     * The listener field is final, so a holder either replaces its click handler on every bind,
     * capturing the newly bound match, or never sets one when built with a null listener.
     */
    private void resolveClickListener(final Match match) {
        if (matchClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchClickListener.onMatchViewClicked(match);
                }
            });
        }
    }

    /**
     * A null or empty score hides the view with GONE. Otherwise the text is parsed as HTML and
     * coloured with orangeColor when live, or else with defaultScoreColor, which a subclass may
     * have changed.
     */
    protected void resolveScore(TextView scoreView, String score, boolean isLive) {
        if (Strings.isNullOrEmpty(score)) {
            scoreView.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(Html.fromHtml(score));
            if (isLive) {
                scoreView.setTextColor(orangeColor);
            } else {
                scoreView.setTextColor(defaultScoreColor);
            }
        }
    }

    /**
     * Basketball, volleyball and an empty condition all hide the view with INVISIBLE, keeping its
     * space. Otherwise, either of the two listed suffix values is shown as it is. Any other suffix
     * shows the condition text, except for hockey, which leaves the view visible but empty. suffix
     * must not be null once a condition is present.
     */
    protected void resolveCondition(TextView conditionView, String condition, final String suffix, Sport sport) {
        if (Sport.BASKETBALL.equals(sport) || Sport.VOLLEYBALL.equals(sport)) {
            conditionView.setVisibility(View.INVISIBLE);
        } else if (Strings.isNullOrEmpty(condition)) {
            conditionView.setVisibility(View.INVISIBLE);
        } else {
            conditionView.setVisibility(View.VISIBLE);
            String suffixCondition = "";
            if (suffix.equals("Б") || suffix.equals("ОТ")) {
                suffixCondition = suffix;
            } else if (!Sport.HOCKEY.equals(sport)){
                suffixCondition = condition;
            }
            conditionView.setText(suffixCondition);
        }
    }

}
