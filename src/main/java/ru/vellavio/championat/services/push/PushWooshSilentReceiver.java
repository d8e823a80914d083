/*
 * Deprecated broadcast receiver that runs PushwooshInitializer.initialize when its class is first
 * loaded; onReceive only checks the intent's extras and returns.
 */
package ru.vellavio.championat.services.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@Deprecated
public class PushWooshSilentReceiver extends BroadcastReceiver {
    static {
        // A static initializer runs once per class loading, before the first instance exists, so
        // this runs as soon as the receiver class is first used.
        PushwooshInitializer.initialize();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
        }
    }
}
