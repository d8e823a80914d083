/*
 * An empty class, passed as the request argument to GeofencingClient.addGeofences.
 */
package com.huawei.hms.location;

public class GeofencingRequest
{
}
