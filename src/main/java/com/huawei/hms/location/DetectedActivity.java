/*
 * Describes one detected activity as an integer type code with an integer confidence, and parcels
 * the two ints in a fixed order. The constants name the type codes. isValidType checks a code
 * against the sorted VALID_TYPES array. toString maps known codes to readable names, including
 * several codes with no constant of their own.
 */
package com.huawei.hms.location;

import helper.AdSdkHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public class DetectedActivity implements Parcelable
{
    public static final Creator<DetectedActivity> CREATOR = new g();
    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int RUNNING = 8;
    public static final int STILL = 3;
    public static final int TILTING = 5;
    public static final int UNKNOWN = 4;
    /**
     * Must stay sorted ascending because isValidType uses Arrays.binarySearch. It leaves out
     * TILTING (4) and UNKNOWN (5), so those codes fail validation.
     */
    public static final int[] VALID_TYPES = { 0, 1, 2, 3, 7, 8 };
    public static final int WALKING = 7;
    public int confidence;
    public int type;

    // Delegates to the parcel constructor; the second argument is unused.
    public DetectedActivity(Parcel parcel, g creator)
    {
        this(parcel);
    }

    public DetectedActivity(Parcel parcel)
    {
        this.type = parcel.readInt();
        this.confidence = parcel.readInt();
    }

    public DetectedActivity(int type, int confidence)
    {
        this.type = type;
        this.confidence = confidence;
    }

    /**
     * Binary search returns a negative index when the code is absent. For example, 7 is found at
     * index 4 and passes, while 4 gives -5, which calls AdSdkHelper.warn and returns false.
     */
    public static boolean isValidType(int activityType)
    {
        if (Arrays.binarySearch(VALID_TYPES, activityType) < 0)
        {
            String message = activityType + " is not a valid DetectedActivity";
            AdSdkHelper.warn();
            return false;
        }
        return true;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        // Needs the exact class, and both type and confidence must match.
        if (object == null || (DetectedActivity.class != object.getClass()) || (!(object instanceof DetectedActivity)))
            return false;
        DetectedActivity other = (DetectedActivity)object;
        return this.type == other.getType() && this.confidence == other.getConfidence();
    }

    public int getConfidence()
    {
        return this.confidence;
    }

    public int getType()
    {
        return this.type;
    }

    public int hashCode()
    {
        return Objects.hash(new Object[] { Integer.valueOf(this.type), Integer.valueOf(this.confidence) });
    }

    public void setConfidence(int confidence)
    {
        this.confidence = confidence;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String toString()
    {
        // Codes 16 to 19 have names here but no constants above; a code with no case, such as 6,
        // prints as its number.
        int activityType = getType();
        String str;
        switch (activityType)
        {
            case 0:
                str = "IN_VEHICLE";
                break;
            case 1:
                str = "ON_BICYCLE";
                break;
            case 2:
                str = "ON_FOOT";
                break;
            case 3:
                str = "STILL";
                break;
            case 4:
                str = "UNKNOWN";
                break;
            case 5:
                str = "TILTING";
                break;
            case 7:
                str = "WALKING";
                break;
            case 8:
                str = "RUNNING";
                break;
            case 16:
                str = "IN_ROAD_VEHICLE";
                break;
            case 17:
                str = "IN_RAIL_VEHICLE";
                break;
            case 18:
                str = "IN_TWO_WHEELER_VEHICLE";
                break;
            case 19:
                str = "IN_FOUR_WHEELER_VEHICLE";
                break;
            default:
                str = Integer.toString(this.type);
                break;
        }
        return "DetectedActivity [type=" + str + ",confidence=" + this.confidence + "]";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        // Writes type first, then confidence, as the parcel constructor reads them.
        parcel.writeInt(this.type);
        parcel.writeInt(this.confidence);
    }

    public int describeContents()
    {
        return 0;
    }
}
