/*
 * Forwards activity-recognition requests and removals to one b_2 object, returning that object's
 * Task unchanged. Both constructors obtain it the same way, from a_2.b, passing the Activity or
 * Context with a null second argument. No arguments are checked or changed here.
 */
package com.huawei.hms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import com.huawei.hms.support.api.b.b_2;

import com.huawei.hmf.tasks.Task;

public class ActivityRecognitionClient
{
    public b_2 apiClient;

    public ActivityRecognitionClient(Activity activity)
    {
        this.apiClient = com.huawei.hms.support.api.b.a_2.b(activity, null);
    }

    public ActivityRecognitionClient(Context context)
    {
        this.apiClient = com.huawei.hms.support.api.b.a_2.b(context, null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent)
    {
        return this.apiClient.b(pendingIntent);
    }

    public Task<Void> removeActivityUpdates(PendingIntent pendingIntent)
    {
        return this.apiClient.a(pendingIntent);
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent)
    {
        return this.apiClient.a(request, pendingIntent);
    }

    /**
     * detectionInterval is passed through as given; no unit or range is checked at this level.
     */
    public Task<Void> requestActivityUpdates(long detectionInterval, PendingIntent pendingIntent)
    {
        return this.apiClient.a(detectionInterval, pendingIntent);
    }
}
