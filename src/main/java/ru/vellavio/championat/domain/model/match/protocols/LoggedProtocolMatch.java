/*
 * Read-only access to a match's event timeline, its two-team stat rows and each team's player
 * events.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

public interface LoggedProtocolMatch {
    List<MatchEvent> getTimeline();

    List<MatchStat> getStatistic();

    List<PlayerEvent> getPlayerEventsTeam1();

    List<PlayerEvent> getPlayerEventsTeam2();
}
