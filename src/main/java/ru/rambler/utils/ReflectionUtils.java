package ru.rambler.utils;

import java.lang.reflect.Field;

/**
 * Reads fields that a class does not expose.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The value of the field declared by the given class, read from the instance whatever its
     * access modifier.
     */
    public static Object getFieldValue(Class<?> declaringClass, Object instance, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // Only fields declared by declaringClass itself are found. An inherited field throws
        // NoSuchFieldException.
        Field field = declaringClass.getDeclaredField(fieldName);
        // This lets a private or protected field be read. It fails if a security manager forbids
        // it.
        field.setAccessible(true);
        return field.get(instance);
    }
}
