// Stand-in for the Parse SDK (com.parse.Parse): the push service is not rebuilt; this keeps the app id it is given.
package com.parse;

import android.content.Context;

public final class Parse {
    static Context context;
    static String applicationId;
    static int logLevel;

    private Parse() {
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
        Parse.context = context.getApplicationContext();
        Parse.applicationId = applicationId;
    }

    public static void setLogLevel(int logLevel) {
        Parse.logLevel = logLevel;
    }
}
