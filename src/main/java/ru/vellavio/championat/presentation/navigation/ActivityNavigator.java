package ru.vellavio.championat.presentation.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Opens screens outside the app.
 */
public class ActivityNavigator {

    @Inject
    public ActivityNavigator() {
    }

    /**
     * The app's page in the store app, or on the store's site when no store app is there.
     */
    public void openAppUpdate(Activity activity) {
        String id = activity.getPackageName();
        // The market scheme needs a store app to handle it. Without one, startActivity throws
        // ActivityNotFoundException and the store's web page opens instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
