/*
 * Bookmark pointing at a lenta item, tagged with the type label lenta.
 */
package ru.vellavio.championat.domain.model.bookmark;

import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public class LentaBookmark extends BaseBookmark {

    private final LentaItemRef lenta;

    LentaBookmark(LentaItemRef lenta, long createTimeStamp) {
        super("lenta",createTimeStamp);
        // Rejecting null here lets equals and hashCode dereference lenta without checks.
        if (lenta == null) {
            throw new IllegalArgumentException("LentaItem must not be null");
        }
        this.lenta = lenta;
    }

    public LentaItemRef getLenta() {
        return lenta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LentaBookmark bookmark = (LentaBookmark) o;

        // Creation time is ignored, so bookmarks of the same item made at different moments are
        // equal.
        return lenta.equals(bookmark.lenta);

    }

    @Override
    public int hashCode() {
        // The type term is the same for every lenta bookmark, so mixing it in keeps the hash
        // consistent with equals.
        int result = lenta.hashCode();
        result = 31 * result + getType().hashCode();
        return result;
    }

}
