/*
 * Forwards geofence add and remove calls to a client obtained from a_2.a at construction,
 * returning that client's Task unchanged. Only the field matching the chosen constructor, activity
 * or context, is set; the other stays null.
 */
package com.huawei.hms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import java.util.List;

import com.huawei.hmf.tasks.Task;

public class GeofencingClient
{
    public Activity activity;
    public com.huawei.hms.support.api.b.e client;
    public Context context;

    public GeofencingClient(Activity activity)
    {
        this.activity = activity;
        this.client = com.huawei.hms.support.api.b.a_2.a(activity, null);
    }

    public GeofencingClient(Context context)
    {
        this.context = context;
        this.client = com.huawei.hms.support.api.b.a_2.a(context, null);
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent)
    {
        return this.client.a(request, pendingIntent);
    }

    /**
     * Removal has two overloads: by a list of geofence ids here, or by the PendingIntent below.
     */
    public Task<Void> removeGeofences(List<String> geofenceIds)
    {
        return this.client.a(geofenceIds);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent)
    {
        return this.client.b(pendingIntent);
    }
}
