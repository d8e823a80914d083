// Stand-in for the Parse SDK's push service (com.parse.PushService): keeps the activity that a push tap opens.
package com.parse;

import android.app.Activity;
import android.content.Context;

public final class PushService {
    static Class<? extends Activity> defaultPushCallback;

    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
        defaultPushCallback = cls;
    }
}
