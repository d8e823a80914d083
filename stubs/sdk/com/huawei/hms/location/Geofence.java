/*
 * Stand-in for HMS location's geofence (HMS is not served): its request id.
 */
package com.huawei.hms.location;

public interface Geofence {
    String getRequestId();
}
