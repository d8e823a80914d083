/*
 * Measures elapsed wall-clock milliseconds between successive check calls. Each step is kept under
 * its key in insertion order, with a running total, until reset.
 */
package ru.vellavio.championat.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class TimeMeter {
    private volatile long time;
    private volatile long total;
    private final Map<Object, Long> steps = new LinkedHashMap<Object, Long>();

    public TimeMeter() {
        reset();
    }

    synchronized public void reset() {
        time = getNow();
        total = 0;
        steps.clear();
    }

    /**
     * Example: after a reset at 1000 ms, check("a") at 1250 returns 250 and adds it to total.
     * Reusing a key replaces its step but keeps its place in the map.
     */
    synchronized public long check(Object key) {
        long t = getNow();
        long step = t - time;
        time = t;
        total += step;
        steps.put(key, step);
        return step;
    }

    public long getTotal() {
        return total;
    }

    public Map<Object, Long> getSteps() {
        return new LinkedHashMap<Object, Long>(steps);
    }

    private long getNow() {
        return System.currentTimeMillis();
    }
}
