/*
 * Stand-in for the Pushwoosh SDK's queue of requests that wait for a network (see
 * com.pushwoosh.services.ServiceLocator). The stand-in SDK keeps its data on the device and sends
 * no requests, so nothing is queued.
 */
package com.pushwoosh.internal.network;

import java.util.ArrayList;
import java.util.List;

public class RequestQueue {

    private final List<PendingRequest> requests = new ArrayList<>();

    public synchronized List<PendingRequest> getRequests() {
        return new ArrayList<>(requests);
    }

    public synchronized void remove(Object request) {
        for (PendingRequest pending : new ArrayList<>(requests)) {
            if (pending.getRequest() == request) {
                requests.remove(pending);
            }
        }
    }
}
