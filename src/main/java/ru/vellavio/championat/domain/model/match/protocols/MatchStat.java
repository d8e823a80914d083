/*
 * One named statistic row with an integer value for each of the two teams.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

public class MatchStat implements Serializable {
    private final String title;
    private final int team1;
    private final int team2;

    /**
     * The two counts come before the title, unlike the field order.
     */
    public MatchStat(int team1, int team2, String title) {
        this.team1 = team1;
        this.team2 = team2;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

}
