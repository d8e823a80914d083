/*
 * Stand-in for Twitter Kit's TwitterAuthClient (Twitter Kit is not served): the activity graph
 * provides one for the article screen, which asks it to sign in to Twitter before a tweet action.
 * Twitter's sign-in is not rebuilt: every sign-in fails.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<Void> callback) {
        // The failure arrives before authorize returns, unlike Twitter Kit, which answers only
        // after its sign-in screen.
        callback.failure(new TwitterAuthException("Twitter sign-in is not available"));
    }
}
