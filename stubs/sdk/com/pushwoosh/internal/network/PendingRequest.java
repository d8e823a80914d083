/*
 * Stand-in for a request of the Pushwoosh SDK's queue (see RequestQueue).
 */
package com.pushwoosh.internal.network;

public class PendingRequest {

    private final Object request;

    public PendingRequest(Object request) {
        this.request = request;
    }

    public Object getRequest() {
        return request;
    }
}
