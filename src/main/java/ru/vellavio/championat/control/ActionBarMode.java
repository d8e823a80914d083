/*
 * Lists the three values an action bar mode can take.
 */
package ru.vellavio.championat.control;

public enum ActionBarMode {
    MAIN, TIME, BACK
}
