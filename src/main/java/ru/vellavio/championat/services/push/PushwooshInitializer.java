package ru.vellavio.championat.services.push;

import com.pushwoosh.Pushwoosh;

/**
 * Makes sure the Pushwoosh client exists before a push receiver runs.
 */
public final class PushwooshInitializer {

    private PushwooshInitializer() {
    }

    public static void initialize() {
        // Called only for its side effect; the returned instance is dropped.
        Pushwoosh.getInstance();
    }
}
