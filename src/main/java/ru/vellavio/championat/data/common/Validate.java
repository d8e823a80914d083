/*
 * Static argument check that throws IllegalArgumentException with the given message when the
 * object is null.
 */
package ru.vellavio.championat.data.common;

/**
 * Argument checks.
 */
public final class Validate {

    private Validate() {
    }

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
