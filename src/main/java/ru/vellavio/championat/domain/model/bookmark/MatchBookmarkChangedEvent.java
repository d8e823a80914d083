/*
 * Immutable event pairing a match reference with an added or removed flag; both fields take part
 * in equality and hashing, so events compare by value.
 */
package ru.vellavio.championat.domain.model.bookmark;

import ru.vellavio.championat.domain.model.match.MatchRef;

public class MatchBookmarkChangedEvent {

    public MatchRef getMatchRef() {
        return matchRef;
    }

    public BookmarkChangedEventType getEventType() {
        return eventType;
    }

    private final MatchRef matchRef;
    private final BookmarkChangedEventType eventType;

    public MatchBookmarkChangedEvent(MatchRef matchRef, BookmarkChangedEventType eventType) {

        this.matchRef = matchRef;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchBookmarkChangedEvent that = (MatchBookmarkChangedEvent) o;

        // Null match references are allowed and compare equal to each other.
        if (matchRef != null ? !matchRef.equals(that.matchRef) : that.matchRef != null)
            return false;
        return eventType == that.eventType;
    }

    @Override
    public int hashCode() {
        // The hash follows the usual 31-multiplier scheme, with 0 used for a null field.
        int result = matchRef != null ? matchRef.hashCode() : 0;
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }
}
