/*
 * Sets up Parse push and analytics, and init must run before the other methods. It registers the
 * app with the id and key pair and picks the activity that opens from a push notification.
 * onCreateActivity saves the current installation from a new background thread with saveEventually
 * and logs the outcome. onStartActivity reports an app open for analytics using the activity's
 * launch intent.
 */
package ru.vellavio.championat.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.PushService;
import com.parse.SaveCallback;

import ru.vellavio.championat.PushReceiverActivity;

public class ParsePushHelper {
    private static final String TAG = ParsePushHelper.class.getName();

    private static final String CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";
    private static final String APP_ID = "YOUR_PARSE_APP_ID";

    /**
     * The private constructor prevents instances, so every member is used statically.
     */
    private ParsePushHelper() {
    }

    public static void init(Context context) {
        Parse.initialize(context, APP_ID, CLIENT_KEY);
        // info log level
        Parse.setLogLevel(4);
        PushService.setDefaultPushCallback(context, PushReceiverActivity.class);
    }

    public static void onCreateActivity() {
        new Thread() {
            @Override
            public void run() {
                ParseInstallation.getCurrentInstallation().saveEventually(new SaveCallback() {
                    @Override
                    public void done(ParseException e) {
                        // e is null on success, so the message reports either the error or the
                        // saved installation.
                        String r = ((e != null) ? "Error: " + e : "Parse.com installation saved");
                        Log.e(TAG, r);
                    }
                });
            }
        }.start();
    }

    public static void onStartActivity(Activity activity) {
        ParseAnalytics.trackAppOpened(activity.getIntent());
    }

}
