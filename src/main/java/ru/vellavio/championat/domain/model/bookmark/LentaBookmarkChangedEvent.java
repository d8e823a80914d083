/*
 * Immutable event pairing a lenta item reference with whether its bookmark was added or removed;
 * equality covers both fields, so the same item with ADDED and with REMOVED gives two distinct
 * events.
 */
package ru.vellavio.championat.domain.model.bookmark;

import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public class LentaBookmarkChangedEvent {

    public LentaItemRef getLentaItemRef() {
        return lentaItemRef;
    }

    public BookmarkChangedEventType getEventType() {
        return eventType;
    }

    private final LentaItemRef lentaItemRef;
    private final BookmarkChangedEventType eventType;

    public LentaBookmarkChangedEvent(LentaItemRef lentaItemRef, BookmarkChangedEventType eventType) {

        this.lentaItemRef = lentaItemRef;
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LentaBookmarkChangedEvent that = (LentaBookmarkChangedEvent) o;

        // Either field may be null; two null references count as equal.
        if (lentaItemRef != null ? !lentaItemRef.equals(that.lentaItemRef) : that.lentaItemRef != null)
            return false;
        return eventType == that.eventType;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 to the hash.
        int result = lentaItemRef != null ? lentaItemRef.hashCode() : 0;
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }
}
