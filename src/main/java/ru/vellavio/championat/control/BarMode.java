/*
 * Screen modes; MenuSwitchHelper's setMode switches fragments for the first six.
 */
package ru.vellavio.championat.control;

public enum BarMode {

    FEED, SCORE, MAIN,
    STAT_SELECT, STAT_LIST, TAGS,
    ACT_ARTICLE, ACT_PHOTO_GRID, ACT_VIDEO_LIST, ACT_MATCH_DETAILS, ACT_SEARCH_TAG, ACT_STAT
}
