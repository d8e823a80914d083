/*
 * String keys naming kinds of player statistic, kept as plain String constants, which fit the
 * String type field of StatPlayersFilter. All values are lower-case words that are used exactly as
 * written.
 */
package ru.vellavio.championat.domain.model.stat;

public class PlayersStatType {
    public static final String BEST = "best";                   // топ игрок
    public static final String KEEPER = "keeper";               // пропущено голов всего
    public static final String OWN = "own";                     // автоголов
    /**
     * The value keeps the spelling "assistent"; correcting it would change the key that every user
     * of this constant gets.
     */
    public static final String ASSISTENT = "assistent";         // результативных передач
    public static final String POINT = "point";                 // очков набрано
    public static final String REBOUND = "rebound";             // подборы
    public static final String FOUL = "foul";                   // фолы
    /**
     * WARNING, BOMBARDIR, GOALPASS, INJURY, KP and VOTE carry no note; their strings are used as
     * written, like the others.
     */
    public static final String WARNING = "warning";
    public static final String BOMBARDIR = "bombardir";
    public static final String STEAL = "steal";                 // перехваты
    public static final String TURNOVER = "turnover";           // потери мяча
    public static final String TIME = "time";                   // время на площадке
    public static final String GOALPASS = "goalpass";
    public static final String BLOCK = "block";                 // блок-шоты
    public static final String INJURY = "injury";
    public static final String KP = "kp";
    public static final String REALIZATION = "realization";     // результативность
    public static final String VOTE = "vote";
}
