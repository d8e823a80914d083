package ru.vellavio.championat.log;

/**
 * Logging entry point kept callable so call sites need no change.
 */
public class Alog {
	
	// Tracing is disabled; calls do nothing.
	public static void trace(Object withResource, Object... tags) {}
}
