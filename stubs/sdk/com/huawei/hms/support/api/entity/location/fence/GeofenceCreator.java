/*
 * Stand-in for HMS location's Parcelable.Creator of ParcelableGeofence.
 */
package com.huawei.hms.support.api.entity.location.fence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ParcelableGeofence objects from parcels and sizes arrays of them.
 */
public class GeofenceCreator implements Parcelable.Creator<ParcelableGeofence> {

    @Override
    public ParcelableGeofence createFromParcel(Parcel parcel) {
        return new ParcelableGeofence(parcel);
    }

    @Override
    public ParcelableGeofence[] newArray(int size) {
        return new ParcelableGeofence[size];
    }
}
