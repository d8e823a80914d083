/*
 * Stand-in for Twitter Kit's Result (Twitter Kit is not served): the data that an action returns.
 */
package com.twitter.sdk.android.core;

public class Result<T> {

    /**
     * Twitter Kit's Result also carries the HTTP response; this stub keeps only the data.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
