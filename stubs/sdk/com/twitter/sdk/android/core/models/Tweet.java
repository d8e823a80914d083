/*
 * Stand-in for Twitter Kit's Tweet model (Twitter Kit is not served): a plain Gson-readable tweet
 * with the fields the app reads (its text, its like and retweet counts, the retweeted tweet).
 * Tweets are equal when their ids are.
 */
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tweet implements Serializable {

    public long id;
    public String text;
    @SerializedName("favorite_count")
    public Integer favoriteCount;
    @SerializedName("retweet_count")
    public int retweetCount;
    /** The tweet that this one retweets, or null. */
    @SerializedName("retweeted_status")
    public Tweet retweetedStatus;

    @Override
    public boolean equals(Object o) {
        return o instanceof Tweet && ((Tweet) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
