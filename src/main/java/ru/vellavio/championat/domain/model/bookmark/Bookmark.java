/*
 * Common view of a bookmark: its creation time and a type label string.
 */
package ru.vellavio.championat.domain.model.bookmark;

public interface Bookmark {

    long getCreateTimeStamp();
    String getType();
}
