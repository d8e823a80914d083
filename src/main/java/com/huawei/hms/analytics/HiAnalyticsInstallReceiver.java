/*
 * Provides an onReceive method that ignores its Context and Intent and only writes a fixed
 * error-level log message.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;

import android.util.Log;

public class HiAnalyticsInstallReceiver
{
    public static final String TAG = "HiAnalyticsInstallReceiver";

    public void onReceive(Context context, Intent intent)
    {
        Log.e("HiAnalyticsInstallReceiver", "onReceive called explicitly");

    }
}
