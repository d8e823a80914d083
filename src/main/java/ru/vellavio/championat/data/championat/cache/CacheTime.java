/*
 * Supplies the clock for cache timestamps and judges an entry's age against a fixed lifetime.
 */
package ru.vellavio.championat.data.championat.cache;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.AppScope;

@AppScope
public class CacheTime {

    private static final long CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(120);

    @Inject
    public CacheTime() {
    }


    public long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * An entry exactly 120 hours (432,000,000 ms) old still counts as fresh, and one millisecond
     * more expires it.
     */
    public boolean isExpired(long timestamp) {
        long now = getCurrentTimestamp();
        return now - timestamp > CACHE_TTL_MILLIS;
    }

}
