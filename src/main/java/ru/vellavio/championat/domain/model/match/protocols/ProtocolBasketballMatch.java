/*
 * Basketball protocol: the shared team-match data plus a list of PlayerBasketballStat lines for
 * each side.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

public class ProtocolBasketballMatch extends ProtocolTeamMatch {
    private final List<PlayerBasketballStat> playerStatTeam1;
    private final List<PlayerBasketballStat> playerStatTeam2;

    public ProtocolBasketballMatch(TeamMatch match, String about, String notice, List<Translation> translation,
                                   List<PlayerBasketballStat> playerStatTeam1, List<PlayerBasketballStat> playerStatTeam2,
                                   Coach coach1, Coach coach2) {
        // The parent copies the base match values and keeps about, notice, translation and both
        // coaches.
        super(match, about, notice, translation, coach1, coach2);
        // Both lists are assigned as given, so this object and the caller share the same list
        // instances.
        this.playerStatTeam1 = playerStatTeam1;
        this.playerStatTeam2 = playerStatTeam2;
    }

    public List<PlayerBasketballStat> getPlayerStatTeam1() {
        return playerStatTeam1;
    }

    public List<PlayerBasketballStat> getPlayerStatTeam2() {
        return playerStatTeam2;
    }

}
