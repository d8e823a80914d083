/*
 * Dagger factory exposed as a single enum constant; each get call builds a new UITracker.
 */
package ru.vellavio.championat.presentation.utils;

import dagger.internal.Factory;

public enum UITracker_Factory implements Factory<UITracker> {
    INSTANCE;

    @Override
    public UITracker get() {
        return new UITracker();
    }

    public static Factory<UITracker> create() {
        return INSTANCE;
    }
}
