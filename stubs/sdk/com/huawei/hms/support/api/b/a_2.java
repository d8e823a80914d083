/*
 * Stand-in for HMS location's client factory (obfuscated name kept: the app's copies of HMS
 * location classes call it). The clients answer every call with a failed task: there is no HMS
 * location service.
 */
package com.huawei.hms.support.api.b;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static e a(Context context, Object options) {
        return new e();
    }

    public static b_2 b(Context context, Object options) {
        return new b_2();
    }
}
