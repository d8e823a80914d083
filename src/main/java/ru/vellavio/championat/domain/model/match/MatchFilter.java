/*
 * Filter for match lists built by copying: each with method copies the current filter, changes one
 * aspect and returns the copy, leaving the source unchanged. Date and period are linked: setting a
 * date forces the TODAY period, and setting a period clears the date.
 */
package ru.vellavio.championat.domain.model.match;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.sport.SportModel;
import ru.vellavio.championat.domain.model.tags.Team;

public class MatchFilter implements Serializable {

    /**
     * Starting point for building filters: no sports, no teams, date 0 and a null period.
     */
    public static final MatchFilter EMPTY = new MatchFilter();

    private final List<SportModel> sports = new ArrayList<>();
    private final List<Team> teams = new ArrayList<>();
    private long date;
    private MatchPeriod period;

    private MatchFilter() {
    }

    /**
     * List contents are copied into the new filter's own lists, while the elements themselves are
     * shared.
     */
    private MatchFilter(MatchFilter filter) {
        date = filter.getDate();
        period = filter.getPeriod();
        sports.addAll(filter.getSports());
        teams.addAll(filter.getTeams());
    }

    public MatchFilter withSports(List<SportModel> sports) {
        MatchFilter result = new MatchFilter(this);
        result.sports.clear();
        result.sports.addAll(sports);
        return result;
    }

    /**
     * For example, EMPTY.withDate(d) gives date d with period TODAY; calling withPeriod on that
     * result resets the date to 0.
     */
    public MatchFilter withDate(long date) {
        MatchFilter result = new MatchFilter(this);
        result.date = date;
        result.period = MatchPeriod.TODAY;
        return result;
    }

    public MatchFilter withPeriod(MatchPeriod period) {
        MatchFilter result = new MatchFilter(this);
        result.date = 0;
        result.period = period;
        return result;
    }

    public MatchFilter withTeams(List<Team> teams) {
        MatchFilter result = new MatchFilter(this);
        result.teams.clear();
        result.teams.addAll(teams);
        return result;
    }

    public MatchPeriod getPeriod() {
        return period;
    }

    /**
     * Zero, the value after EMPTY or withPeriod, counts as no date, and so do negative values.
     */
    public boolean hasDate() {
        return date > 0;
    }

    public long getDate() {
        return date;
    }

    /**
     * Returns the filter's own list rather than a copy.
     */
    public List<SportModel> getSports() {
        return sports;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
