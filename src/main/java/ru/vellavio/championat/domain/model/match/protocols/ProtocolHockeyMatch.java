/*
 * Hockey protocol that holds the same LoggedProtocolMatch data as football: timeline, statistic
 * and player events for each team. It has no substitution lists. Everything else comes from
 * ProtocolTeamMatch.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

public class ProtocolHockeyMatch extends ProtocolTeamMatch implements LoggedProtocolMatch {

    private final List<MatchEvent> timeline;
    private final List<MatchStat> statistic;
    private final List<PlayerEvent> playerEventsTeam1;
    private final List<PlayerEvent> playerEventsTeam2;

    /**
     * The player event lists come before timeline and statistic, then the coaches. Both player
     * lists have the same type, so a swap between teams would still compile.
     */
    public ProtocolHockeyMatch(TeamMatch match, String about, String notice, List<Translation> translation,
                               List<PlayerEvent> playerEventsTeam1,
                               List<PlayerEvent> playerEventsTeam2,
                               List<MatchEvent> timeline,
                               List<MatchStat> statistic, Coach coach1, Coach coach2
    ) {
        // The parent copies the base match values from the passed match and stores the shared
        // texts and coaches.
        super(match, about, notice, translation, coach1, coach2);
        this.playerEventsTeam1 = playerEventsTeam1;
        this.playerEventsTeam2 = playerEventsTeam2;
        this.timeline = timeline;
        this.statistic = statistic;
    }

    @Override
    public List<MatchEvent> getTimeline() {
        return timeline;
    }

    @Override
    public List<MatchStat> getStatistic() {
        return statistic;
    }

    @Override
    public List<PlayerEvent> getPlayerEventsTeam1() {
        return playerEventsTeam1;
    }

    @Override
    public List<PlayerEvent> getPlayerEventsTeam2() {
        return playerEventsTeam2;
    }

}
