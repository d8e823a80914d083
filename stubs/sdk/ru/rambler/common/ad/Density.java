// Stand-in for the maker's ad library (ru.rambler.common.ad): the name of the screen density that ad requests carry.
package ru.rambler.common.ad;

import android.util.DisplayMetrics;

public final class Density {

    private Density() {
    }

    public static String getDensityName(DisplayMetrics dm) {
        if (dm.densityDpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dm.densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
