// Stand-in for the Flurry Analytics SDK (com.flurry.android.FlurryAgent), which no registry serves in a version that
// has these members. Analytics is not rebuilt: sessions and events are only written to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /**
     * apiKey is ignored, unlike the real agent, which needs it.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "session end: " + context.getClass().getSimpleName());
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "event: " + eventId);
    }

    public static void logEvent(String eventId, boolean timed) {
        Log.d(TAG, (timed ? "timed event start: " : "event: ") + eventId);
    }

    public static void endTimedEvent(String eventId) {
        Log.d(TAG, "timed event end: " + eventId);
    }
}
