/*
 * Immutable reference to an Olympic event: it extends MatchRef with its sport fixed to OLYMPIC and
 * adds a text, a section and a timestamp, each set once in the constructor.
 */
package ru.vellavio.championat.domain.model.olympic;

import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;

public class OlympicMatch extends MatchRef {
    private final String text;
    private final String section;
    private final long timestamp;

    public OlympicMatch(String uid, String id, String text, String section, long timestamp) {
        // The sport is never taken from the caller, so every instance carries Sport.OLYMPIC.
        super(uid, id, Sport.OLYMPIC);
        this.text = text;
        this.section = section;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public String getSection() {
        return section;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
