package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class HiAnalyticsReceiver {
    public static final String TAG = "HiAnalyticsReceiver";

    /**
     * Only logs an error line; the context and intent are ignored.
     */
    public void onReceive(Context context, Intent intent) {
        Logger.e("HiAnalyticsReceiver", "onReceive called explicitly");

    }
}
