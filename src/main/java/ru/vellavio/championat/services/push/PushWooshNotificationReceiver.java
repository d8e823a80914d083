/*
 * Broadcast receiver whose onReceive builds a text from the intent and calls AdSdkHelper.trace; it
 * does nothing else with the intent.
 */
package ru.vellavio.championat.services.push;

import helper.AdSdkHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushWooshNotificationReceiver extends BroadcastReceiver {
    public PushWooshNotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = "onReceive:1 "+intent;
        AdSdkHelper.trace();
    }
}
