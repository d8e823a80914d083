/*
 * Bookmark pointing at a match reference, tagged with the type label match.
 */
package ru.vellavio.championat.domain.model.bookmark;

import ru.vellavio.championat.domain.model.match.MatchRef;

public class MatchBookmark extends BaseBookmark {

    private final MatchRef match;

    MatchBookmark(MatchRef match, long createTimeStamp) {
        super("match",createTimeStamp);
        // Null is rejected so that equals and hashCode can use match directly.
        if (match == null) {
            throw new IllegalArgumentException("Match must not be null");
        }
        this.match = match;
    }

    public MatchRef getMatch() {
        return match;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MatchBookmark that = (MatchBookmark) o;

        // Only the match is compared; the creation time plays no part.
        return match.equals(that.match);

    }

    @Override
    public int hashCode() {
        // Mixing in the constant type label keeps equal bookmarks hashing equally.
        int result = match.hashCode();
        result = 31 * result + getType().hashCode();
        return result;
    }

}
