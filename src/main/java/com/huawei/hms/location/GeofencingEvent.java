/*
 * Turns the extras of a geofence Intent into an immutable event holding an error code, a
 * transition, the triggering geofences and the triggering location. fromIntent reads each extra
 * under a fixed key. When an int extra is missing it uses -1 in its place.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent
{
    public final int errorCode;
    public final int geofenceTransition;
    public final List<Geofence> triggeringGeofences;
    public final Location triggeringLocation;

    public GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences, Location triggeringLocation)
    {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    /**
     * Returns null for a null intent, and also when a cast fails, for example when the geofence
     * list extra is not an ArrayList, because the exception is caught.
     */
    public static GeofencingEvent fromIntent(Intent intent)
    {
        try
        {
            if (intent != null)
            {
                int errorCode = intent.getIntExtra("hms_error_code", -1);
                int transition = intent.getIntExtra("com.huawei.hms.location.intent.extra.transition", -1);
                // A missing list or location extra becomes a null field rather than a failure.
                ArrayList geofences = (ArrayList)intent.getSerializableExtra("com.huawei.hms.location.intent.extra.geofence_list");
                Location location = (Location)intent.getParcelableExtra("com.huawei.hms.location.intent.extra.triggering_location");
                GeofencingEvent event = new GeofencingEvent(errorCode, transition, geofences, location);
                return event;
            }
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }

    public int getGeofenceTransition()
    {
        return this.geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences()
    {
        return this.triggeringGeofences;
    }

    public Location getTriggeringLocation()
    {
        return this.triggeringLocation;
    }

    /**
     * -1 is the fromIntent default for a missing hms_error_code extra, so an intent without that
     * extra reports no error; any other value, including 0, counts as an error.
     */
    public boolean hasError()
    {
        return this.errorCode != -1;
    }
}
