/*
 * Stand-in for Google Analytics' tracker (see GoogleAnalytics): hits go to the log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    /**
     * Ignored here; the real tracker then sends activity screen views itself.
     */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", screenName + " " + hit);
    }
}
