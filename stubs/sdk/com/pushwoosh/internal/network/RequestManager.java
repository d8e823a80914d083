/*
 * Stand-in for the Pushwoosh SDK's request sender (see RequestQueue): there is no push service to
 * send to, so a request fails with a RequestException and stays queued.
 */
package com.pushwoosh.internal.network;

import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;

public class RequestManager {

    public void sendRequest(PendingRequest request, Callback<Object, RequestException> callback) {
        callback.process(Result.<Object, RequestException>fromException(new RequestException("No push service")));
    }
}
