// Stand-in for the Parse SDK's push service (com.parse.PushService): the push service is not rebuilt, no Parse push
// arrives, so the activity that a push tap would open is not kept.
package com.parse;

import android.app.Activity;
import android.content.Context;

public final class PushService {
    private PushService() {
    }

    public static void setDefaultPushCallback(Context context, Class<? extends Activity> cls) {
    }
}
