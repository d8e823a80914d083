/*
 * Listens for connectivity broadcasts and, once the active network is connected, resends every
 * queued request through the network module's request manager. If the connectivity service, a
 * connected network, a queued request or a request manager is missing, it returns without sending
 * anything. Each send's result goes to dispatchResult, which decides whether that request leaves
 * the queue.
 */
package com.pushwoosh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pushwoosh.services.ServiceLocator;
import com.pushwoosh.function.Result;
import com.pushwoosh.internal.network.PendingRequest;
import com.pushwoosh.internal.network.RequestException;
import com.pushwoosh.internal.network.RequestManager;
import com.pushwoosh.internal.network.RequestQueue;
import com.pushwoosh.internal.network.NetworkModule;

import java.util.List;

public class NetworkReceiver
        extends BroadcastReceiver {
    // A request that failed with a RequestException stays queued for the next retry.
    public static void dispatchResult(RequestQueue queue, PendingRequest request, Result result) {
        // A failed result whose exception is null or of any other type is also removed, so only
        // RequestException failures are retried.
        if (result.isSuccess() || !(result.getException() instanceof RequestException)) {
            queue.remove(request.getRequest());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return;
        }

        RequestQueue queue = ServiceLocator.getRequestQueue();
        List<PendingRequest> pendingRequests = queue.getRequests();
        // Returning here on an empty queue also skips the request manager lookup.
        if (pendingRequests.isEmpty()) {
            return;
        }

        RequestManager manager = NetworkModule.getRequestManager();
        if (manager == null) {
            return;
        }

        for (PendingRequest pendingRequest : pendingRequests) {
            // Each lambda captures its own pendingRequest, so an asynchronous result removes the
            // entry it belongs to.
            manager.sendRequest(pendingRequest, result -> dispatchResult(queue, pendingRequest, result));
        }
    }
}
