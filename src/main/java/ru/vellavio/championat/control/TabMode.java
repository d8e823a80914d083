/*
 * Selects which match tab is shown; NOTHING hides all of them.
 */
package ru.vellavio.championat.control;

public enum TabMode {
    ASTAT, ABOUT, LINEUP, TRANS, NOTHING
}
