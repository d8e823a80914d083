/*
 * Stand-in for HMS location's Parcelable.Creator of ActivityTransition (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

class b implements Parcelable.Creator<ActivityTransition> {

    @Override
    public ActivityTransition createFromParcel(Parcel parcel) {
        return new ActivityTransition(parcel);
    }

    @Override
    public ActivityTransition[] newArray(int size) {
        return new ActivityTransition[size];
    }
}
