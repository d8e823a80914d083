package ru.rambler.id.util;

/**
 * Useful constants.
 */
public final class Const {

    /**
     * Session id lifetime in seconds.
     */
    public static final long SESSION_LIVE_TIME = 30L * 24L * 3600L;
}
