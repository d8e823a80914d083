/*
 * Stand-in for HMS location's activity recognition client (see a_2).
 */
package com.huawei.hms.support.api.b;

import android.app.PendingIntent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.ActivityTransitionRequest;

/**
 * Every call ignores its arguments and returns an already failed task.
 */
public class b_2 {

    public Task<Void> a(PendingIntent pendingIntent) {
        return e.unavailable();
    }

    public Task<Void> b(PendingIntent pendingIntent) {
        return e.unavailable();
    }

    public Task<Void> a(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        return e.unavailable();
    }

    public Task<Void> a(long detectionIntervalMillis, PendingIntent pendingIntent) {
        return e.unavailable();
    }
}
