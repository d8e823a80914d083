// Stand-in for the Parse SDK's analytics (com.parse.ParseAnalytics): analytics is not rebuilt, an open is logged.
package com.parse;

import android.content.Intent;
import android.util.Log;

public final class ParseAnalytics {
    private ParseAnalytics() {
    }

    public static void trackAppOpened(Intent intent) {
        Log.d("ParseAnalytics", "app opened: " + intent);
    }
}
