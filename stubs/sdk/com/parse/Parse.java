// Stand-in for the Parse SDK (com.parse.Parse): the push service is not rebuilt, so there is nothing to set up.
package com.parse;

import android.content.Context;

public final class Parse {
    private Parse() {
    }

    public static void initialize(Context context, String applicationId, String clientKey) {
    }

    public static void setLogLevel(int logLevel) {
    }
}
