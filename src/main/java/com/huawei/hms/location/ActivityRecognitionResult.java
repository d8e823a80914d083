/*
 * Holds one activity-recognition result as a Parcelable: a list of detected activities with
 * confidences, plus two timestamps. Static helpers read it back out of an Intent extra under a
 * fixed key. They return null or false rather than throwing when the extra is absent, of another
 * type or unreadable. Instance queries scan the list, either by type for a confidence or taking
 * its first entry as the most probable. writeToParcel and the parcel constructor must stay in
 * step, because fields are read back by position.
 */
package com.huawei.hms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.core.aidl.IMessageEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ActivityRecognitionResult implements Parcelable, IMessageEntity
{
    public static final Creator<ActivityRecognitionResult> CREATOR = new a_2();
    public static final String EXTRA_CONSTANT = "com.huawei.hms.location.internal.EXTRA_ACTIVITY_RESULT";

    @com.huawei.hms.core.aidl.a.a_2
    public long elapsedRealtimeMillis;

    @com.huawei.hms.core.aidl.a.a_2
    public List<DetectedActivity> probableActivities;

    @com.huawei.hms.core.aidl.a.a_2
    public long time;

    // Delegates to the parcel constructor; the second argument is unused.
    public ActivityRecognitionResult(Parcel parcel, a_2 creator)
    {
        this(parcel);
    }

    /**
     * Reads fields in the same order writeToParcel writes them: time, then elapsedRealtimeMillis,
     * then the typed list. Swapping any two would load one value into the other field.
     */
    public ActivityRecognitionResult(Parcel parcel)
    {
        this.time = parcel.readLong();
        this.elapsedRealtimeMillis = parcel.readLong();
        this.probableActivities = parcel.createTypedArrayList(DetectedActivity.CREATOR);
    }

    public ActivityRecognitionResult()
    {
    }

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities, long time, long elapsedRealtimeMillis)
    {
        this.probableActivities = probableActivities;
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public ActivityRecognitionResult(DetectedActivity activity, long time, long elapsedRealtimeMillis)
    {
        // Collections.singletonList gives a fixed-size list, so add or remove on
        // getProbableActivities() throws UnsupportedOperationException until setProbableActivities
        // replaces it.
        this.probableActivities = Collections.singletonList(activity);
        this.time = time;
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    /**
     * Returns null when hasResult is false (including a null intent), when the extra under the key
     * is not an ActivityRecognitionResult, or when reading it throws; exceptions are swallowed.
     */
    public static ActivityRecognitionResult extractResult(Intent intent)
    {
        try
        {
            boolean found = hasResult(intent);
            ActivityRecognitionResult result = null;
            if ((found) && (intent != null))
            {
                Parcelable parcelable = intent.getParcelableExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_RESULT");
                if ((parcelable instanceof ActivityRecognitionResult))
                    result = (ActivityRecognitionResult)parcelable;
            }
            return result;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    /**
     * Returns false for a null intent or when hasExtra throws, so callers never see an exception
     * from this check.
     */
    public static boolean hasResult(Intent intent)
    {
        boolean found = false;
        if (intent != null)
        {
            try
            {
                found = intent.hasExtra("com.huawei.hms.location.internal.EXTRA_ACTIVITY_RESULT");
            }
            catch (Exception e)
            {
            }
        }
        return found;
    }

    public boolean equals(Object object)
    {
        if (this == object)
            return true;
        // Requires the exact same class, so a subclass instance never equals a base instance; the
        // lists are compared element by element through the null-safe Objects.equals.
        if (object != null && ActivityRecognitionResult.class == object.getClass() && (object instanceof ActivityRecognitionResult))
        {
            ActivityRecognitionResult other = (ActivityRecognitionResult)object;
            return this.time == other.getTime()
                    && this.elapsedRealtimeMillis == other.getElapsedRealtimeMillis()
                    && Objects.equals(this.probableActivities, other.getProbableActivities());
        }
        return false;
    }

    /**
     * Returns the confidence of the first entry whose type matches, or 0 when none matches or the
     * list is null or empty. For example, with [(7,60),(3,30)], asking for 3 gives 30 and asking
     * for 8 gives 0.
     */
    public int getActivityConfidence(int activityType)
    {
        if ((this.probableActivities != null) && (this.probableActivities.size() > 0))
        {
            for (DetectedActivity activity : this.probableActivities)
            {
                if (activity.getType() == activityType)
                    return activity.getConfidence();
            }
        }
        return 0;
    }

    public long getElapsedRealtimeMillis()
    {
        return this.elapsedRealtimeMillis;
    }

    /**
     * Takes the first list entry without checking it: a null list throws NullPointerException and
     * an empty one IndexOutOfBoundsException.
     */
    public DetectedActivity getMostProbableActivity()
    {
        return this.probableActivities.get(0);
    }

    public List<DetectedActivity> getProbableActivities()
    {
        return this.probableActivities;
    }

    public long getTime()
    {
        return this.time;
    }

    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal results hash equally.
        return Objects.hash(new Object[] { Long.valueOf(this.time), Long.valueOf(this.elapsedRealtimeMillis), this.probableActivities });
    }

    public void setElapsedRealtimeMillis(long elapsedRealtimeMillis)
    {
        this.elapsedRealtimeMillis = elapsedRealtimeMillis;
    }

    public void setProbableActivities(List<DetectedActivity> probableActivities)
    {
        this.probableActivities = probableActivities;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public String toString()
    {
        return "ActivityRecognitionResult [probableActivities=" + this.probableActivities + ",time=" + this.time + ",elapsedRealtimeMillis=" + this.elapsedRealtimeMillis + "]";
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(this.time);
        parcel.writeLong(this.elapsedRealtimeMillis);
        // writeTypedList writes each element through its own writeToParcel, matching
        // createTypedArrayList with DetectedActivity.CREATOR on the read side.
        parcel.writeTypedList(this.probableActivities);
    }

    public int describeContents()
    {
        return 0;
    }
}
