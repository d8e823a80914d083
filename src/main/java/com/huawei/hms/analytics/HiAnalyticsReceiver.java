/*
 * Its onReceive ignores both arguments and only writes a fixed message at error level under the
 * class tag.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;

import android.util.Log;

public class HiAnalyticsReceiver {
    public static final String TAG = "HiAnalyticsReceiver";

    public void onReceive(Context context, Intent intent) {
        Log.e("HiAnalyticsReceiver", "onReceive called explicitly");

    }
}
