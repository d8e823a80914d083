/*
 * Stand-in for the Pushwoosh SDK's failure of a request that may succeed later (see RequestQueue).
 */
package com.pushwoosh.internal.network;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }
}
