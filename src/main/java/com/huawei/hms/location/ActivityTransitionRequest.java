/*
 * Carries the list of ActivityTransition values that
 * ActivityRecognitionClient.requestActivityTransitionUpdates takes. It parcels the list as typed
 * elements and can place itself in an Intent extra under a fixed key.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ActivityTransitionRequest implements Parcelable, IMessageEntity
{
    public static final Creator<ActivityTransitionRequest> CREATOR = new d();
    public static final Comparator<ActivityTransition> IS_SAME_TRANSITION = new e();

    @com.huawei.hms.core.aidl.a.a_2
    public List<ActivityTransition> transitions;

    public ActivityTransitionRequest()
    {
    }

    public ActivityTransitionRequest(Parcel parcel)
    {
        // createTypedArrayList rebuilds each element with ActivityTransition.CREATOR, mirroring
        // writeTypedList in writeToParcel.
        this.transitions = parcel.createTypedArrayList(ActivityTransition.CREATOR);
    }

    public ActivityTransitionRequest(List<ActivityTransition> transitions)
    {
        this.transitions = transitions;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        // An exact-class check comes first, then a null-safe list comparison, so two requests
        // whose lists are both null compare equal.
        if ((object == null) || (ActivityTransitionRequest.class != object.getClass()))
            return false;
        if ((object instanceof ActivityTransitionRequest))
            return Objects.equals(this.transitions, ((ActivityTransitionRequest)object).getTransitions());
        return false;
    }

    public List<ActivityTransition> getTransitions()
    {
        return this.transitions;
    }

    public int hashCode()
    {
        // Delegates to the list's hashCode, which needs transitions to be non-null; equal lists
        // give equal hashes.
        return this.transitions.hashCode();
    }

    public void serializeToIntentExtra(Intent intent)
    {
        // Puts this object in the intent under the EXTRA_ACTIVITY_TRANSITION_REQUEST key,
        // replacing any earlier value under that key.
        intent.putExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_TRANSITION_REQUEST", this);
    }

    public void setTransitions(List<ActivityTransition> transitions)
    {
        this.transitions = transitions;
    }

    public String toString()
    {
        return "ActivityTransitionRequest [transitions=" + this.transitions + "]";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeTypedList(this.transitions);
    }

    public int describeContents()
    {
        return 0;
    }
}
