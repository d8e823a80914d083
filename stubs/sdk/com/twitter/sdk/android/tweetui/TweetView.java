/*
 * Stand-in for Twitter Kit's TweetView (Twitter Kit is not served): see BaseTweetView.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.util.AttributeSet;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends BaseTweetView {

    public TweetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TweetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0, defStyle);
    }

    public TweetView(Context context, Tweet tweet, int styleResId) {
        super(context, null, 0, styleResId);
        setTweet(tweet);
    }
}
