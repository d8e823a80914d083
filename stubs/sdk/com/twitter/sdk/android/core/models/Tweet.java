/*
 * Stand-in for Twitter Kit's Tweet model (Twitter Kit is not served): a plain Gson-readable tweet
 * with the fields the app reads. Tweets are equal when their ids are.
 */
package com.twitter.sdk.android.core.models;

import java.io.Serializable;

public class Tweet implements Serializable {

    public final long id;
    public final String text;

    public Tweet(long id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tweet && ((Tweet) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
