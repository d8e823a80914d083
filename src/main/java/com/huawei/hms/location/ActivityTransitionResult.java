/*
 * Wraps the list of ActivityTransitionEvent values delivered for activity transitions, as a
 * Parcelable. Static helpers read it back from an Intent extra under a fixed key and return null
 * or false instead of throwing. Equality and hashing depend on the event list alone.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Parcelable
{
    public static final Creator<ActivityTransitionResult> CREATOR = new f();
    /**
     * Starts as an empty list, so a default-constructed result reports no events rather than null;
     * the other constructors replace it.
     */
    public List<ActivityTransitionEvent> transitionEvents = new ArrayList();

    // Delegates to the parcel constructor; the second argument is unused.
    public ActivityTransitionResult(Parcel parcel, f creator)
    {
        this(parcel);
    }

    public ActivityTransitionResult()
    {
    }

    public ActivityTransitionResult(Parcel parcel)
    {
        this.transitionEvents = parcel.createTypedArrayList(ActivityTransitionEvent.CREATOR);
    }

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents)
    {
        this.transitionEvents = transitionEvents;
    }

    /**
     * Returns null for a null intent, a missing extra, an extra of another type, or any exception
     * thrown while reading.
     */
    public static ActivityTransitionResult extractResult(Intent intent)
    {
        try
        {
            if (!hasResult(intent))
                return null;
            Object extra = intent.getParcelableExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
            // The instanceof test also rejects null, so the cast below only ever sees an
            // ActivityTransitionResult or null.
            if ((extra == null) || (!(extra instanceof ActivityTransitionResult)))
                extra = null;
            return (ActivityTransitionResult)extra;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public static boolean hasResult(Intent intent)
    {
        if (intent == null)
            return false;
        try
        {
            return intent.hasExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        if (object == null)
            return false;
        // Needs an exact class match, and compares the lists with equals, so this object's
        // transitionEvents must be non-null.
        if (ActivityTransitionResult.class == object.getClass())
            return this.transitionEvents.equals(((ActivityTransitionResult)object).transitionEvents);
        return false;
    }

    public List<ActivityTransitionEvent> getTransitionEvents()
    {
        return this.transitionEvents;
    }

    public int hashCode()
    {
        return this.transitionEvents.hashCode();
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeTypedList(this.transitionEvents);
    }

    public int describeContents()
    {
        return 0;
    }
}
