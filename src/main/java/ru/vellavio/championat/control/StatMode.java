/*
 * Selects which statistics page is shown: calendar, table or players.
 */
package ru.vellavio.championat.control;

public enum StatMode {
    CALENDAR, TABLE, PLAYERS
}
