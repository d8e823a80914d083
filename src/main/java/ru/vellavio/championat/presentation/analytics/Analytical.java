/*
 * Single call for reporting an AnalyticEvent, so the real reporter or a no-op one can be used in
 * its place.
 */
package ru.vellavio.championat.presentation.analytics;

public interface Analytical {

    void sendEvent(AnalyticEvent event);
}
