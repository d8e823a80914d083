/*
 * Stand-in for Twitter Kit's TwitterAuthException (Twitter Kit is not served): an action that needs
 * a signed-in Twitter user.
 */
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {

    public TwitterAuthException(String message) {
        super(message);
    }
}
