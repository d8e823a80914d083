/*
 * Volleyball protocol: the shared team-match data plus a list of PlayerVolleyballStat lines for
 * each side.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.util.List;

import ru.vellavio.championat.domain.model.match.TeamMatch;

public class ProtocolVolleyballMatch extends ProtocolTeamMatch {

    private final List<PlayerVolleyballStat> playerStatTeam1;
    private final List<PlayerVolleyballStat> playerStatTeam2;

    public ProtocolVolleyballMatch(TeamMatch match, String about, String notice,
                                   List<Translation> translation,
                                   List<PlayerVolleyballStat> playerStatTeam1,
                                   List<PlayerVolleyballStat> playerStatTeam2,
                                   Coach coach1, Coach coach2) {
        // The parent copies the base match values and keeps the texts, translation and coaches.
        super(match, about, notice, translation, coach1, coach2);
        this.playerStatTeam1 = playerStatTeam1;
        this.playerStatTeam2 = playerStatTeam2;
    }

    public List<PlayerVolleyballStat> getPlayerStatTeam1() {
        return playerStatTeam1;
    }

    public List<PlayerVolleyballStat> getPlayerStatTeam2() {
        return playerStatTeam2;
    }

}
