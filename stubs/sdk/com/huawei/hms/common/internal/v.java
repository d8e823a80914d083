/*
 * Stand-in for HMS's hash helper (obfuscated name kept, see com.huawei.hms.location).
 */
package com.huawei.hms.common.internal;

import java.util.Arrays;

public final class v {

    private v() {
    }

    public static int a(Object[] values) {
        return Arrays.hashCode(values);
    }
}
