/*
 * An Analytical that drops every event, for when nothing should be reported.
 */
package ru.vellavio.championat.presentation.analytics;

public class AnalyticsStub implements Analytical {
    @Override
    public void sendEvent(AnalyticEvent event) {

    }
}
