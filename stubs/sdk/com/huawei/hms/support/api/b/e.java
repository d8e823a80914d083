/*
 * Stand-in for HMS location's geofencing client (see a_2).
 */
package com.huawei.hms.support.api.b;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.GeofencingRequest;

import java.util.List;

/**
 * Each call ignores its arguments and returns a new task that unavailable() has failed.
 */
public class e {

    static Task<Void> unavailable() {
        return new Task<>(new IllegalStateException("No HMS location service"));
    }

    public Task<Void> a(GeofencingRequest request, PendingIntent pendingIntent) {
        return unavailable();
    }

    public Task<Void> a(List<String> geofenceIds) {
        return unavailable();
    }

    public Task<Void> b(PendingIntent pendingIntent) {
        return unavailable();
    }
}
