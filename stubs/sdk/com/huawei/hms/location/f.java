/*
 * Stand-in for HMS location's Parcelable.Creator of ActivityTransitionResult (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

class f implements Parcelable.Creator<ActivityTransitionResult> {

    @Override
    public ActivityTransitionResult createFromParcel(Parcel parcel) {
        return new ActivityTransitionResult(parcel, this);
    }

    @Override
    public ActivityTransitionResult[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
