/*
 * Dagger factory singleton that builds a new CacheTime on each get call.
 */
package ru.vellavio.championat.data.championat.cache;

import dagger.internal.Factory;

public enum CacheTime_Factory implements Factory<CacheTime> {
    INSTANCE;

    @Override
    public CacheTime get() {
        return new CacheTime();
    }

    public static Factory<CacheTime> create() {
        return INSTANCE;
    }
}
