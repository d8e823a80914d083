/*
 * Serializable record of one player's standing in an individual match: the player, a result
 * string, a team name string and a position.
 */
package ru.vellavio.championat.domain.model.match;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerScore implements Serializable {
    private final Player player;
    private final String result;
    private final String team;
    /**
     * Position is stored as given; nothing here checks its range or uniqueness.
     */
    private final int position;

    public PlayerScore(Player player, String result, String team, int position) {
        this.player = player;
        this.result = result;
        this.team = team;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public Player getPlayer() {
        return player;
    }

    public String getResult() {
        return result;
    }

    public String getTeam() {
        return team;
    }
}
