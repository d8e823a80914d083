/*
 * Football protocol built on ProtocolTeamMatch. It stores the timeline, stat rows, main player
 * events for each team and separate substitution player events for each team. The first four are
 * reachable through LoggedProtocolMatch; the substitution lists are reachable only on this class.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

/**
 * Информация о командном матче типа "Футбол"
 */
public class ProtocolFootballMatch extends ProtocolTeamMatch implements LoggedProtocolMatch {
    private final List<MatchEvent> timeline;
    private final List<MatchStat> statistic;
    private final List<PlayerEvent> playerEventsTeam1;
    private final List<PlayerEvent> playerEventsTeam2;
    /**
     * These two lists are not included in getPlayerEventsTeam1/2, so code that uses only
     * LoggedProtocolMatch never sees substitutes.
     */
    private final List<PlayerEvent> substPlayerEventsTeam1;
    private final List<PlayerEvent> substPlayerEventsTeam2;

    /**
     * The arguments come in this order: main player lists, then substitution lists, then timeline
     * and statistic, then coaches. Swapping two lists of the same type still compiles.
     */
    public ProtocolFootballMatch(TeamMatch match, String about, String notice, List<Translation> translation,
                                 List<PlayerEvent> playerEventsTeam1,
                                 List<PlayerEvent> playerEventsTeam2,
                                 List<PlayerEvent> substPlayerEventsTeam1,
                                 List<PlayerEvent> substPlayerEventsTeam2,
                                 List<MatchEvent> timeline,
                                 List<MatchStat> statistic, Coach coach1, Coach coach2) {
        // The base match values, texts and coaches go to ProtocolTeamMatch before the football
        // lists are assigned.
        super(match, about, notice, translation, coach1, coach2);
        this.playerEventsTeam1 = playerEventsTeam1;
        this.playerEventsTeam2 = playerEventsTeam2;
        this.substPlayerEventsTeam1 = substPlayerEventsTeam1;
        this.substPlayerEventsTeam2 = substPlayerEventsTeam2;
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

    public List<PlayerEvent> getSubstPlayerEventsTeam1() {
        return substPlayerEventsTeam1;
    }

    public List<PlayerEvent> getSubstPlayerEventsTeam2() {
        return substPlayerEventsTeam2;
    }
}
