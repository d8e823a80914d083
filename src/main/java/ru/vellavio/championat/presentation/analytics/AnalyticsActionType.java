/*
 * The kinds of action an AnalyticEvent can carry; the constant's name is sent as the event action.
 */
package ru.vellavio.championat.presentation.analytics;

public enum AnalyticsActionType {
    BUTTON_CLICKED,
    ITEM_SELECTED,
    SCROLL_PERFORMED,
    SEARCH_PERFORMED,
    ITEM_SELECTED_IN_SEARCH,
    APP_STARTED,
    SCREEN_OPENED,
    COMMENT_LEFT,
    TAB_SELECTED,
    GROUP_EXPANDED
}
