package com.twitter.sdk.android.core.identity;

/**
 * Stand-in for Twitter Kit's TwitterAuthClient (Twitter Kit is not served): the activity graph
 * provides one and the article screen receives it; no member of it is called.
 */
public class TwitterAuthClient {
}
