/*
 * Stand-in for the YouTube Android Player API's YouTubeIntents (not served): whether an installed
 * app can play a YouTube video.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeIntents {

    private YouTubeIntents() {
    }

    public static boolean canResolvePlayVideoIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
