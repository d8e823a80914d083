/*
 * Mutable, Serializable holder for one player's statistics row. Every value is kept as a String in
 * a public field, and the class has no logic.
 */
package ru.vellavio.championat.domain.model.stat;

import java.io.Serializable;

public class StatPlayersVO implements Serializable {
    public String name;
    public String flag;
    public String team;
    public String game;
    public String rating;
    public String injuries;
    public String daysInjury;
    public String gamesInjuryMissed;
    public String amplua;
    public String min;

    public String goal;
    public String penalty;
    public String autogoal;

    public String pass;
    public String goalsMissed;
    public String goalsMissedAvr;

    public String yellowcard;
    public String yellowcard2;
    public String redcard;

    /**
     * Like every field here, these start null and stay null unless a caller sets them.
     */
    public String value1;
    public String value2;
    public String value3;

    public String time;
}
