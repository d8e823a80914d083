/*
 * Stand-in for HMS location's Parcelable.Creator of ActivityTransitionEvent (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

class c implements Parcelable.Creator<ActivityTransitionEvent> {

    @Override
    public ActivityTransitionEvent createFromParcel(Parcel parcel) {
        return new ActivityTransitionEvent(parcel, this);
    }

    @Override
    public ActivityTransitionEvent[] newArray(int size) {
        return new ActivityTransitionEvent[size];
    }
}
