/*
 * Stand-in for HMS location's Parcelable.Creator of DetectedActivity (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

class g implements Parcelable.Creator<DetectedActivity> {

    @Override
    public DetectedActivity createFromParcel(Parcel parcel) {
        return new DetectedActivity(parcel, this);
    }

    @Override
    public DetectedActivity[] newArray(int size) {
        return new DetectedActivity[size];
    }
}
