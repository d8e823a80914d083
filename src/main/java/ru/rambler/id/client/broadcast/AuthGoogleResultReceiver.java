/*
 * Hands every received broadcast intent, unchanged, to the ObservableObject singleton through
 * updateValue, for whatever code is observing it.
 */
package ru.rambler.id.client.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.rambler.id.util.ObservableObject;

public class AuthGoogleResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ObservableObject.getInstance().updateValue(intent);
    }
}
