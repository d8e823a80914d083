/*
 * Stand-in for HMS location's Parcelable.Creator of ActivityRecognitionResult (obfuscated name kept).
 */
package com.huawei.hms.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ActivityRecognitionResult from a parcel, passing itself to its constructor.
 */
class a_2 implements Parcelable.Creator<ActivityRecognitionResult> {

    @Override
    public ActivityRecognitionResult createFromParcel(Parcel parcel) {
        return new ActivityRecognitionResult(parcel, this);
    }

    @Override
    public ActivityRecognitionResult[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
