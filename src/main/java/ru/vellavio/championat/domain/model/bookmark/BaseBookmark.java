/*
 * Shared base that stores a bookmark's type label and creation time; it is package-private, so
 * only classes in this package extend it, and subclasses supply their own equality.
 */
package ru.vellavio.championat.domain.model.bookmark;

abstract class BaseBookmark implements Bookmark {

    private final String type;
    private final long createTimeStamp;

    BaseBookmark(String type, long createTimeStamp) {
        this.type = type;
        this.createTimeStamp = createTimeStamp;
    }

    @Override
    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    @Override
    public String getType() {
        return type;
    }
}
