/*
 * Three visual themes a toolbar can take; one is chosen through the toolbarTheme field of
 * ActionBarOptions.
 */
package ru.vellavio.championat.presentation.model.toolbar;

public enum ToolbarTheme {
    LIGHT,
    DARK,
    TEAMS_AND_PLAYERS_FRAGMENT;
}
