/*
 * Stand-in for HMS's marker of the entities it passes to its services (see com.huawei.hms.location).
 */
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
