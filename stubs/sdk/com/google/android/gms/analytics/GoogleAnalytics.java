/*
 * Stand-in for Google Analytics (an analytics service that reports to its servers): its trackers
 * write their hits to the log.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * trackingId is ignored, unlike the real tracker's.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
