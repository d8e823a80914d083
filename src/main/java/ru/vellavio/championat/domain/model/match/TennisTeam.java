/*
 * Team side of a tennis match that adds a list of per-set scores.
 */
package ru.vellavio.championat.domain.model.match;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.Player;
import ru.vellavio.championat.domain.model.tags.Team;

public class TennisTeam extends Team {
    private final List<TennisScore> scoreBySet;

    public TennisTeam(String id, String name, String placeFrom, List<TennisScore> scoreBySet, List<Player> players) {
        // Passes id, name, placeFrom and players to Team and fills the other arguments with empty
        // strings and null.
        super(id, "", name, "", placeFrom, "", players, null);
        this.scoreBySet = scoreBySet;
    }

    public List<TennisScore> getScoreBySet() {
        return scoreBySet;
    }
}
