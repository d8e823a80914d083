/*
 * Throws IllegalArgumentException when a condition is false. The message is String.valueOf of the
 * given object, so null gives "null".
 */
package ru.rambler.id.checks;

/**
 * Argument checks of the sign-in SDK.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
