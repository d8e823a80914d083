/*
 * Match between two TennisTeam sides, which add per-set scores to Team, titled like a team match.
 */
package ru.vellavio.championat.domain.model.match;

import com.google.common.base.Strings;

import ru.vellavio.championat.domain.model.tags.Team;
import ru.vellavio.championat.domain.model.tour.Tournament;

public class TennisMatch extends Match {

    private final TennisTeam team1;
    private final TennisTeam team2;

    public TennisMatch(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, TennisTeam team1, TennisTeam team2, boolean isPlayed) {
        // Uses the shorter Match constructor, so suffixConditions is empty and the time counts as
        // known.
        super(uid, id, tour, timestamp, status, isLive, conditions, isPlayed);
        this.team1 = team1;
        this.team2 = team2;
    }

    public TennisTeam getTeam1() {
        return team1;
    }

    public TennisTeam getTeam2() {
        return team2;
    }

    /**
     * Accepts any Team, so the TennisTeam fields pass straight in; a missing team or an empty name
     * shows as ?.
     */
    private String formatTeamName( final Team team ) {
        return team == null || Strings.isNullOrEmpty(team.getName()) ? "?" : team.getName();
    }

    @Override
    public String getMatchTitle() {
        return formatTeamName(getTeam1()) + " - " + formatTeamName(getTeam2());
    }
}
