/*
 * Reports the current orientation and a screen size in pixels. The size is read from display
 * metrics once and cached in static fields for every later call.
 */
package ru.vellavio.championat.presentation.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class ScreenInfoHelper {
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    public static int getOrientation(Context c) {
        return c.getResources().getConfiguration().orientation;
    }

    public static Point getScreenSize(Context c) {
        // The cache is never refreshed, so after rotation the width and height still match the
        // first call.
        if (screenWidth == 0 && screenHeight == 0) {
            DisplayMetrics dm = c.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        return new Point(screenWidth, screenHeight);
    }
}
