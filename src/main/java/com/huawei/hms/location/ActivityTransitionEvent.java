/*
 * Records one detected transition: which activity, whether it was entered or exited, and when, as
 * elapsed real time in nanoseconds. It travels as a Parcelable whose three fields are written and
 * read in the same fixed order. It compares and hashes by all three fields.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityTransitionEvent implements Parcelable
{
    public static final Creator<ActivityTransitionEvent> CREATOR = new c();
    public int activityType;
    public long elapsedRealTimeNanos;
    public int transitionType;

    // Delegates to the parcel constructor; the second argument is unused.
    public ActivityTransitionEvent(Parcel parcel, c creator)
    {
        this(parcel);
    }

    public ActivityTransitionEvent()
    {
    }

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos)
    {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    /**
     * The order int, int, long must match writeToParcel exactly, or values land in the wrong
     * fields.
     */
    public ActivityTransitionEvent(Parcel parcel)
    {
        this.activityType = parcel.readInt();
        this.transitionType = parcel.readInt();
        this.elapsedRealTimeNanos = parcel.readLong();
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        // The instanceof check lets subclass instances with equal fields compare equal.
        if (!(object instanceof ActivityTransitionEvent))
            return false;
        ActivityTransitionEvent other = (ActivityTransitionEvent)object;
        return (this.activityType == other.getActivityType())
                && (this.transitionType == other.getTransitionType())
                && (this.elapsedRealTimeNanos == other.getElapsedRealTimeNanos());
    }

    public int getActivityType()
    {
        return this.activityType;
    }

    public long getElapsedRealTimeNanos()
    {
        return this.elapsedRealTimeNanos;
    }

    public int getTransitionType()
    {
        return this.transitionType;
    }

    public int hashCode()
    {
        // Mixes the fields with the usual multiplier 31 and folds the long's high and low halves
        // together with XOR. For example, activityType 7, transitionType 1 and nanos 0 give
        // 31*(31*7+1)+0 = 6758.
        return 31 * (31 * this.activityType + this.transitionType) + (int)(this.elapsedRealTimeNanos ^ (this.elapsedRealTimeNanos >>> 32));
    }

    public String toString()
    {
        return "ActivityType=" + this.activityType + ",TransitionType=" + this.transitionType + ",ElapsedRealTimeNanos=" + this.elapsedRealTimeNanos;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(this.activityType);
        parcel.writeInt(this.transitionType);
        parcel.writeLong(this.elapsedRealTimeNanos);
    }

    public int describeContents()
    {
        return 0;
    }
}
