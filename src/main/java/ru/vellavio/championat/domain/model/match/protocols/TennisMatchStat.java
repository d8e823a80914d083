package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

/**
 * One statistic row of a tennis match; the values stay text (such as "6/9").
 */
public class TennisMatchStat implements Serializable {

    private final String team1;
    private final String team2;
    private final String title;

    /**
     * team1 and team2 are the two sides' values for the row named by title; none is parsed or
     * checked.
     */
    public TennisMatchStat(String team1, String team2, String title) {
        this.team1 = team1;
        this.team2 = team2;
        this.title = title;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTitle() {
        return title;
    }
}
