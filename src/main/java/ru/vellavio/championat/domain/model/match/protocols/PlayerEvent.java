/*
 * Serializable record of a player in a match lineup or a substitution. It holds the player,
 * number, amplua, minute and an event string.
 */
package ru.vellavio.championat.domain.model.match.protocols;

import java.io.Serializable;

import ru.vellavio.championat.domain.model.tags.Player;

public class PlayerEvent implements Serializable {
    /**
     * EVENT_IN and EVENT_OUT are the provided event values; the constructor does not check the
     * event argument against them.
     */
    public static final String EVENT_IN = "in";
    public static final String EVENT_OUT = "out";

    private final Player player;
    private final String number;
    private final String amplua;
    private final String minute;
    private final String event;

    public PlayerEvent(Player player, String number, String amplua, String minute, String event) {
        this.player = player;
        this.number = number;
        this.amplua = amplua;
        this.minute = minute;
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public Player getPlayer() {
        return player;
    }

    public String getAmplua() {
        return amplua;
    }

    public String getMinute() {
        return minute;
    }

    public String getNumber() {
        return number;
    }

}
