package ru.vellavio.championat.data.counter;

import com.flurry.android.FlurryAgent;

/**
 * Flurry event counter: plain and timed events by name.
 */
public class Fl {

	public static void log(String event) {
		FlurryAgent.logEvent(event);
	}

	public static void logTimed(String event) {
		// true starts a timed event, which endTimed must end under the same name.
		FlurryAgent.logEvent(event, true);
	}

	public static void endTimed(String event) {
		FlurryAgent.endTimedEvent(event);
	}
}
