/*
 * Holds one circular geofence (request id, centre, radius, transition bits, expiry, loitering
 * delay, conversions, flags) and carries it across Android Parcel boundaries. The nine-argument
 * constructor checks its input and throws before any field is set. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back positionally and is
 * not checked again on the way in.
 */
package com.huawei.hms.support.api.entity.location.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.location.Geofence;

public class ParcelableGeofence implements Parcelable, Geofence {
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so the
     * name and modifiers cannot change.
     */
    public static final Creator<ParcelableGeofence> CREATOR = new GeofenceCreator();
    public int conversions;
    public long expirationTime;
    public short flags;
    public double latitude;
    public int loiteringDelay;
    public double longitude;
    public float radius;
    public String requestId;
    public int transitions;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is requestId, transitions, expirationTime, flags, latitude, longitude,
        // radius, loiteringDelay, conversions; the Parcel constructor reads in exactly this order.
        out.writeString(this.requestId);
        out.writeInt(this.transitions);
        out.writeLong(this.expirationTime);
        // The short is widened to int here and narrowed back in the Parcel constructor, so any
        // short value round-trips unchanged.
        out.writeInt(this.flags);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeFloat(this.radius);
        out.writeInt(this.loiteringDelay);
        out.writeInt(this.conversions);
    }

    public ParcelableGeofence(String mRequestId, int transitionTypes, short flags, double latitude, double longitude, float radius, long expirationTime, int loiteringDelay, int conversions) {
        // Request ids may be at most 100 characters; a null id is also rejected. Radius must be
        // strictly positive, so 0 throws.
        if (mRequestId == null || mRequestId.length() > 100) {
            throw new IllegalArgumentException("requestId is null or too long: " + mRequestId);
        } else if (radius <= 0.0f) {
            throw new IllegalArgumentException("invalid radius: " + radius);
        } else if (!(latitude <= 90.0d) || !(latitude >= -90.0d)) {
            throw new IllegalArgumentException("invalid latitude: " + latitude);
        } else if (!(longitude <= 180.0d) || !(longitude >= -180.0d)) {
            throw new IllegalArgumentException("invalid longitude: " + longitude);
        } else if ((transitionTypes & 7) == 0) {
            throw new IllegalArgumentException("No supported transition specified: " + transitionTypes);
        } else {
            this.flags = flags;
            this.requestId = mRequestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.expirationTime = expirationTime;
            this.transitions = transitionTypes;
            this.loiteringDelay = loiteringDelay;
            this.conversions = conversions;
        }
    }

    /**
     * None of the constructor checks run here, so the Parcel alone decides the field values.
     */
    public ParcelableGeofence(Parcel in) {
        this.requestId = in.readString();
        this.transitions = in.readInt();
        this.expirationTime = in.readLong();
        this.flags = (short) in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.radius = in.readFloat();
        this.loiteringDelay = in.readInt();
        this.conversions = in.readInt();
    }
}
