/*
 * Holds one shared string constant, a key named for a sport view model.
 */
package ru.vellavio.championat.presentation.views.lenta.filter;

class Utils {
    public static final String SPORT_VIEW_MODEL_KEY = "sportViewModel";
}
