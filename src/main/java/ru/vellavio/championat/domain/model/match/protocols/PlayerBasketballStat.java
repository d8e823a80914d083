/*
 * Basketball player line that adds time, steals, assists and turnovers to the shared player,
 * number, amplua and point values. Every figure is a String and is stored exactly as given,
 * without parsing.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerBasketballStat extends PlayerStat {
    private final String time;
    private final String steal;
    private final String assists;
    private final String turnover;

    public PlayerBasketballStat(Player player, String number, String amplua, String point,
                                String time, String steal, String assists, String turnover) {
        // The parent stores player, number, amplua and point; this class adds only the basketball
        // columns.
        super(player, number, amplua, point);
        this.time = time;
        this.steal = steal;
        this.assists = assists;
        this.turnover = turnover;
    }

    public String getTime() {
        return time;
    }

    public String getSteal() {
        return steal;
    }

    public String getAssists() {
        return assists;
    }

    public String getTurnover() {
        return turnover;
    }
}
