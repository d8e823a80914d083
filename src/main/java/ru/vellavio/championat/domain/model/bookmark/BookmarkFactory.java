/*
 * Single shared factory that creates lenta and match bookmarks, either with a given creation time
 * or stamped with the current wall-clock time in milliseconds.
 */
package ru.vellavio.championat.domain.model.bookmark;

import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.match.MatchRef;

public class BookmarkFactory {

    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    private static final BookmarkFactory INSTANCE = new BookmarkFactory();

    public static BookmarkFactory getInstance() {

        return INSTANCE;
    }

    private BookmarkFactory() {
    }

    public LentaBookmark createLentaBookmark(LentaItemRef lenta, long createTimeStamp) {
        return new LentaBookmark(lenta, createTimeStamp);
    }

    public MatchBookmark createMatchBookmark(MatchRef match, long createTimeStamp) {
        return new MatchBookmark(match, createTimeStamp);
    }

    /**
     * The overloads without a timestamp use System.currentTimeMillis, and a null reference still
     * reaches the bookmark constructor and throws IllegalArgumentException there.
     */
    public LentaBookmark createLentaBookmark(LentaItemRef lenta) {
        return new LentaBookmark(lenta, getCurrentTime());
    }

    public MatchBookmark createMatchBookmark(MatchRef match) {
        return new MatchBookmark(match, getCurrentTime());
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

}
