package com.huawei.hms.analytics;

import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class HiAnalyticsInstallReceiver
{
    public static final String TAG = "HiAnalyticsInstallReceiver";

    /**
     * Only logs an error line; the context and intent are ignored.
     */
    public void onReceive(Context context, Intent intent)
    {
        Logger.e("HiAnalyticsInstallReceiver", "onReceive called explicitly");

    }
}
