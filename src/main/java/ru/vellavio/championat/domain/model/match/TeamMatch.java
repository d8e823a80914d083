/*
 * Match between two teams with a score string for each side, titled as the two team names joined
 * by a dash.
 */
package ru.vellavio.championat.domain.model.match;

import com.google.common.base.Strings;

import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class TeamMatch extends Match {

    private final Team team1;
    private final Team team2;
    /**
     * Scores are kept as strings as received, one per side in team order.
     */
    private final String score1;
    private final String score2;

    /**
     * Full constructor; the shorter one passes isTimeKnown as true.
     */
    public TeamMatch(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, Team team1, Team team2, String score1, String score2, String suffixConditions, boolean isTimeKnown, boolean isPlayed) {
        super(uid, id, tour, timestamp, status, isLive, conditions, suffixConditions, isTimeKnown, isPlayed);
        this.team1 = team1;
        this.team2 = team2;
        this.score1 = score1;
        this.score2 = score2;
    }

    public TeamMatch(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, Team team1, Team team2, String score1, String score2, String suffixConditions, boolean isPlayed) {
        this(uid, id, tour, timestamp, status, isLive, conditions, team1, team2, score1, score2, suffixConditions, true, isPlayed);
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    /**
     * Substitutes ? when the team is null or its name is null or empty, so the title never shows
     * null.
     */
    private String formatTeamName( final Team team ) {
        return team == null || Strings.isNullOrEmpty(team.getName()) ? "?" : team.getName();
    }

    @Override
    public String getMatchTitle() {
        // For example, team1 named A and a null team2 give the title A - ?.
        return formatTeamName(getTeam1()) + " - " + formatTeamName(getTeam2());
    }
}
