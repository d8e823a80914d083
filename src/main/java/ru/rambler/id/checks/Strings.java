package ru.rambler.id.checks;

/**
 * String checks of the sign-in SDK.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String string) {
        // Whitespace counts as content, so " " is not empty.
        return string == null || string.isEmpty();
    }
}
