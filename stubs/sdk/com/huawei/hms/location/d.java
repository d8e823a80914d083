/*
 * Stand-in for HMS location's Parcelable.Creator of ActivityTransitionRequest (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

class d implements Parcelable.Creator<ActivityTransitionRequest> {

    @Override
    public ActivityTransitionRequest createFromParcel(Parcel parcel) {
        return new ActivityTransitionRequest(parcel);
    }

    @Override
    public ActivityTransitionRequest[] newArray(int size) {
        return new ActivityTransitionRequest[size];
    }
}
