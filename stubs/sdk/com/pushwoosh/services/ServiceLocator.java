/*
 * Stand-in for the Pushwoosh SDK's service locator (see com.pushwoosh.Pushwoosh): it hands out the
 * queue of requests that wait for a network, which com.pushwoosh.NetworkReceiver sends again.
 */
package com.pushwoosh.services;

import com.pushwoosh.internal.network.RequestQueue;

public final class ServiceLocator {

    private static final RequestQueue REQUEST_QUEUE = new RequestQueue();

    private ServiceLocator() {
    }

    public static RequestQueue getRequestQueue() {
        return REQUEST_QUEUE;
    }
}
