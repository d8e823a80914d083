/*
 * Lists the seven kinds of navigation item, from FEED through BOOKMARKS.
 */
package ru.vellavio.championat.presentation.model;

public enum NavigationItemType {
    FEED, FUNZONE, STAT, MATCH, INTRODUCE, LOGOUT, BOOKMARKS
}
