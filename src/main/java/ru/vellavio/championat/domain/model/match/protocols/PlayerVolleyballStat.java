/*
 * Volleyball player line that adds only a serve-point figure to the shared PlayerStat values.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerVolleyballStat extends PlayerStat {
    private final String servePoint;

    public PlayerVolleyballStat(Player player, String number, String amplua, String point, String servePoint) {
        super(player, number, amplua, point);
        this.servePoint = servePoint;
    }

    public String getServePoint() {
        return servePoint;
    }
}
