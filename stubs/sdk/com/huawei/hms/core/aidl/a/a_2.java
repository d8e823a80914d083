/*
 * Stand-in for HMS's annotation of an entity's fields that are passed to its services (obfuscated
 * name kept, see com.huawei.hms.core.aidl.IMessageEntity).
 */
package com.huawei.hms.core.aidl.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
}
