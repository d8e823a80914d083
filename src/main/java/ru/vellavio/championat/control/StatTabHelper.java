/*
 * Keeps three toggle buttons acting as one tab bar, so exactly one of them is checked for the
 * given statistics mode.
 */
package ru.vellavio.championat.control;

import android.widget.ToggleButton;

public class StatTabHelper {
    private ToggleButton calendar;
    private ToggleButton table;
    private ToggleButton players;

    public StatTabHelper(ToggleButton aCalendar, ToggleButton aTable, ToggleButton aPlayers) {
        calendar = aCalendar;
        table = aTable;
        players = aPlayers;
    }

    /**
     * Each case sets all three buttons explicitly, so the result does not depend on their previous
     * checked state.
     */
    public void setMode(StatMode mode){
        switch (mode) {
            case CALENDAR:       calendar.setChecked(true);
                table.setChecked(false);
                players.setChecked(false);
                break;
            case TABLE:          calendar.setChecked(false);
                table.setChecked(true);
                players.setChecked(false);
                break;
            case PLAYERS:        calendar.setChecked(false);
                table.setChecked(false);
                players.setChecked(true);
                break;
        }
    }
}
