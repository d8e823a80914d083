/*
 * Single enum constant that hands Dagger a new ActivityNavigator on each get call, because the
 * navigator's constructor needs no arguments.
 */
package ru.vellavio.championat.presentation.navigation;

import dagger.internal.Factory;

public enum ActivityNavigator_Factory implements Factory<ActivityNavigator> {
    INSTANCE;

    @Override
    public ActivityNavigator get() {
        return new ActivityNavigator();
    }

    public static Factory<ActivityNavigator> create() {
        return INSTANCE;
    }
}
