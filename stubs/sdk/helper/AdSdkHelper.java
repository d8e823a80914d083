package helper;

import android.util.Log;

/**
 * Stand-in for the ad SDK helper that the code calls where it logged, traced or asked whether the
 * ad SDK is up. There is no ad SDK here: each call only logs its name, and isInitialized() is
 * always false, so no caller takes the ad SDK for initialised.
 */
public final class AdSdkHelper {

    private static final String TAG = "AdSdkHelper";

    private AdSdkHelper() {
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void release() {
        Log.d(TAG, "release");
    }

    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void logMessage() {
        Log.d(TAG, "logMessage");
    }

    public static void warn() {
        Log.w(TAG, "warn");
    }

    public static void reportError() {
        Log.e(TAG, "reportError");
    }
}
