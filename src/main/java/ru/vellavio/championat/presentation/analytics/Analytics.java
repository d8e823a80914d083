/*
 * Reports events to Google Analytics and to Yandex Metrica. The constructor activates both
 * services and turns on their automatic activity tracking, so it must run before sendEvent.
 * sendEvent turns a screen-open event into a screen view, and some other action types into a
 * category/action/label event. It also sends each of these to Yandex as a one-entry map keyed by
 * the category.
 */
package ru.vellavio.championat.presentation.analytics;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class Analytics implements Analytical {

    private static final String YANDEX_METRICA_KEY = "YOUR_YANDEX_METRICA_API_KEY";
    private static final String GOOGLE_ANALYTICS_KEY = "YOUR_GOOGLE_ANALYTICS_TRACKING_ID";

    /**
     * Value placed in the Yandex map when an event has no label.
     */
    private static final String DEFAULT_LABEL = "";

    /**
     * One tracker, reused for every event.
     */
    private final Tracker tracker;

    public Analytics(Application app) {
        YandexMetrica.activate(app, YANDEX_METRICA_KEY);
        YandexMetrica.enableActivityAutoTracking(app);

        tracker = GoogleAnalytics.getInstance(app)
                .newTracker(GOOGLE_ANALYTICS_KEY);
        tracker.enableAutoActivityTracking(true);
    }

    @Override
    public void sendEvent(AnalyticEvent analyticEvent) {
        // A new map for each call, so entries from earlier events never carry over.
        Map<String, Object> yandexReportValues = new HashMap<>();

        switch (analyticEvent.getActionType()) {
            case SCREEN_OPENED:
                // The screen name is set on the tracker before the screen-view hit is built and
                // sent.
                tracker.setScreenName(analyticEvent.getCategoryName());
                tracker.send(new HitBuilders.ScreenViewBuilder().build());

                yandexReportValues.put(analyticEvent.getCategoryName(), DEFAULT_LABEL);
                YandexMetrica.reportEvent(analyticEvent.getActionType().toString(), yandexReportValues);
                break;
            // Action types not listed in either case, such as SEARCH_PERFORMED or TAB_SELECTED,
            // match nothing and are reported nowhere.
            case APP_STARTED:
            case BUTTON_CLICKED:
            case ITEM_SELECTED:
            case SCROLL_PERFORMED:
            case ITEM_SELECTED_IN_SEARCH:
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory(analyticEvent.getCategoryName())
                        .setAction(analyticEvent.getActionType().toString());
                // Example: BUTTON_CLICKED with category "menu" and no label sends a Google event
                // without a label, and a Yandex event named BUTTON_CLICKED with {"menu": ""}.
                if (analyticEvent.getLabelName() != null) {
                    eventBuilder.setLabel(analyticEvent.getLabelName());
                    yandexReportValues.put(analyticEvent.getCategoryName(), analyticEvent.getLabelName());
                } else yandexReportValues.put(analyticEvent.getCategoryName(), DEFAULT_LABEL);

                tracker.send(eventBuilder.build());
                YandexMetrica.reportEvent(analyticEvent.getActionType().toString(), yandexReportValues);
                break;
        }

    }
}
