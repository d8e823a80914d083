/*
 * Stand-in for HMS's argument check (obfuscated name kept, see com.huawei.hms.location).
 */
package com.huawei.hms.common.internal;

public final class x {

    private x() {
    }

    public static void a(boolean valid, Object message) {
        if (!valid) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
