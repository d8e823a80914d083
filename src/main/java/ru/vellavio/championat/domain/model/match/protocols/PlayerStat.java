/*
 * Base per-player stat line with the player, shirt number, amplua and points, all stored as given.
 * The basketball and volleyball subclasses each add their own columns.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.tags.Player;

/**
 * Статистика игрока
 */
public class PlayerStat implements Serializable {
    private final Player player;
    private final String number;
    private final String amplua;
    /**
     * Points are kept as a String, so callers must parse them before doing arithmetic.
     */
    private final String point;

    public PlayerStat(Player player, String number, String amplua, String point) {
        this.player = player;
        this.number = number;
        this.amplua = amplua;
        this.point = point;
    }

    public String getNumber() {
        return number;
    }

    public Player getPlayer() {
        return player;
    }

    public String getAmplua() {
        return amplua;
    }

    public String getPoint() {
        return point;
    }

}
