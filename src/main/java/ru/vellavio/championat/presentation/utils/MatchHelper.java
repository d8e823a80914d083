/*
 * Static helpers that bind scoreboard views: a tournament header with its sport icon and arrow, a
 * match event shown as an icon or as text, and time checks that decide whether a match has started
 * or should show a countdown.
 */
package ru.vellavio.championat.presentation.utils;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class MatchHelper {

    private static final int MIN_HOURS_FOR_START_TIMER = 24;

    /**
     * Hockey, football and basketball are the only sports that count as having statistics.
     */
    public static boolean hasStatistic(Tournament tournament) {
        return Sport.HOCKEY.equals(tournament.getSport()) || Sport.FOOTBALL.equals(tournament.getSport()) || Sport.BASKETBALL.equals(tournament.getSport());
    }

    public static void resolveTournamentView(View view, Tournament tournament) {
        resolveTournamentView(view, tournament, null);
    }

    /**
     * A null isExpanded means the header does not collapse, and then a right arrow is shown only
     * for sports with statistics, while otherwise the compound drawables are left as they were.
     */
    public static void resolveTournamentView(View view, Tournament tournament, Boolean isExpanded) {
        final ImageView sport = (ImageView) view.findViewById(R.id.score_sport_icon);
        sport.setImageResource(SportHelper.getIcon(tournament.getSport(), view.getContext()));
        final TextView tourName = (TextView) view.findViewById(R.id.score_tour_name);
        tourName.setText(tournament.getName());
        if (isExpanded != null) tourName.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down, 0);
        else if(hasStatistic(tournament)) {
            tourName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        }
    }

    /**
     * The event type is looked up as a drawable named "ic_trans_" plus the type, and a positive id
     * counts as found; both views are set to INVISIBLE rather than GONE, so they keep their space
     * in the row.
     */
    public static void resolveMatchEvent(String eventType, Spanned eventText, TextView tvEvent, ImageView ivEvent) {
        if (TextUtils.isEmpty(eventType)) {
            ivEvent.setVisibility(View.INVISIBLE);
            tvEvent.setVisibility(View.INVISIBLE);
        } else {
            int resId = Utils.getResId(ivEvent.getContext(), "ic_trans_" + eventType);
            if (resId > 0) {
                ivEvent.setImageResource(resId);
                ivEvent.setVisibility(View.VISIBLE);
                tvEvent.setVisibility(View.INVISIBLE);
            } else {// в значении передана какая-то пометка или ничего
                tvEvent.setText(eventText);
                tvEvent.setVisibility(View.VISIBLE);
                ivEvent.setVisibility(View.INVISIBLE);
            }
        }
    }

    public static boolean isShowTimer(Match match){
        long now = getDateTimeNow();
        // Whole hours are counted by truncating division, so a start 24 h 59 min away gives
        // 89940000/3600000 = 24 and shows the timer, while 25 h away gives 25 and does not.
        return !matchIsStarted(match, now) && (match.getTimestamp() - now) / 3600_000L <= MIN_HOURS_FOR_START_TIMER;
    }

    public static boolean matchIsStarted(Match match){
        return matchIsStarted(match, getDateTimeNow());
    }

    private static boolean matchIsStarted(Match match, long now){
        // A match counts as started only when its timestamp is strictly before now.
        return match.getTimestamp() < now;
    }

    private static long getDateTimeNow(){
        return System.currentTimeMillis();
    }

}
