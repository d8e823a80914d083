/*
 * Abstract base for a scheduled or finished match: it holds the tournament, start timestamp,
 * status text, live and played flags, condition strings and whether the time is known, all fixed
 * at construction. Its sport is taken from the tournament and passed up to MatchRef, which
 * supplies identity and the comment count. Subclasses supply only the title.
 */
package ru.vellavio.championat.domain.model.match;

import ru.vellavio.championat.domain.model.tour.Tournament;

public abstract class Match extends MatchRef {
    private final Tournament tour;
    private final long timestamp;
    private final String status;
    private final boolean isLive;
    private final String conditions;
    private final String suffixConditions;
    private final boolean isTimeKnown;
    private final boolean isPlayed;

    protected Match(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, String suffixConditions, boolean isTimeKnown, boolean isPlayed) {
        // Reads the sport from tour before anything is stored, so a null tour throws
        // NullPointerException here.
        super(uid, id,tour.getSport());
        this.tour = tour;
        this.timestamp = timestamp;
        this.status = status;
        this.isLive = isLive;
        this.conditions = conditions;
        this.suffixConditions = suffixConditions;
        this.isTimeKnown = isTimeKnown;
        this.isPlayed = isPlayed;
    }

    /**
     * Treats the time as known.
     */
    protected Match(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, String suffixConditions, boolean isPlayed) {
        this(uid, id, tour, timestamp, status, isLive, conditions, suffixConditions, true, isPlayed);
    }

    /**
     * Defaults suffixConditions to an empty string and isTimeKnown to true.
     */
    protected Match(String uid, String id, Tournament tour, long timestamp, String status, boolean isLive, String conditions, boolean isPlayed) {
        this(uid, id, tour, timestamp, status, isLive, conditions, "", true, isPlayed);
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Tournament getTour() {
        return tour;
    }

    public String getConditions() {
        return conditions;
    }

    public String getSuffixConditions() {
        return suffixConditions;
    }

    public String getStatus() {
        return status;
    }

    public boolean isLive() {
        return isLive;
    }

    public boolean isTimeKnown() {
        return isTimeKnown;
    }

    public abstract String getMatchTitle();
}
