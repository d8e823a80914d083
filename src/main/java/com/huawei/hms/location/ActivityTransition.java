/*
 * Pairs an activity type with a transition type, enter (0) or exit (1), as a Parcelable value.
 * Equality and hashing use both ints. The nested Builder starts both fields at -1 as a not-set
 * marker, and build checks each one before constructing the value.
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.common.internal.v;
import com.huawei.hms.common.internal.x;
import com.huawei.hms.core.aidl.IMessageEntity;

public class ActivityTransition implements Parcelable, IMessageEntity
{
    public static final int ACTIVITY_TRANSITION_ENTER = 0;
    public static final int ACTIVITY_TRANSITION_EXIT = 1;
    public static final Creator<ActivityTransition> CREATOR = new b();

    @com.huawei.hms.core.aidl.a.a_2
    public int activityType;

    @com.huawei.hms.core.aidl.a.a_2
    public int transitionType;

    public ActivityTransition()
    {
    }

    public ActivityTransition(int activityType, int transitionType)
    {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    /**
     * Reads activityType before transitionType, the same order writeToParcel writes them.
     */
    public ActivityTransition(Parcel parcel)
    {
        this.activityType = parcel.readInt();
        this.transitionType = parcel.readInt();
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        // Uses instanceof rather than an exact class check, so a subclass instance holding the
        // same two ints compares equal.
        if (!(object instanceof ActivityTransition))
            return false;
        ActivityTransition other = (ActivityTransition)object;
        return (this.activityType == other.getActivityType()) && (this.transitionType == other.getTransitionType());
    }

    public int getActivityType()
    {
        return this.activityType;
    }

    public int getTransitionType()
    {
        return this.transitionType;
    }

    public int hashCode()
    {
        return v.a(new Object[] { Integer.valueOf(this.activityType), Integer.valueOf(this.transitionType) });
    }

    public void setActivityType(int activityType)
    {
        this.activityType = activityType;
    }

    public void setTransitionType(int transitionType)
    {
        this.transitionType = transitionType;
    }

    public String toString()
    {
        return "ActivityTransition [ActivityType=" + this.activityType + ",TransitionType=" + this.transitionType;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(this.activityType);
        parcel.writeInt(this.transitionType);
    }

    public int describeContents()
    {
        return 0;
    }

    public static class Builder
    {
        /**
         * -1 marks a field as not yet set, so -1 can never be built as a real activity or
         * transition type.
         */
        public int activityType = -1;
        public int transitionType = -1;

        public ActivityTransition build()
        {
            // Both conditions, each paired with its message, go to x.a before the value is built,
            // so both setters must have been called first.
            x.a(this.activityType != -1, "ActivityType not set.");
            x.a(this.transitionType != -1, "TransitionType not set.");
            return new ActivityTransition(this.activityType, this.transitionType);
        }

        /**
         * Sets transitionType, for example ACTIVITY_TRANSITION_ENTER (0) or
         * ACTIVITY_TRANSITION_EXIT (1), and returns the builder for chaining.
         */
        public Builder setActivityTransition(int transitionType)
        {
            this.transitionType = transitionType;
            return this;
        }

        public Builder setActivityType(int activityType)
        {
            DetectedActivity.isValidType(activityType);
            this.activityType = activityType;
            return this;
        }
    }
}
