/*
 * Marks whether a bookmark change event adds or removes a bookmark.
 */
package ru.vellavio.championat.domain.model.bookmark;

public enum BookmarkChangedEventType {ADDED, REMOVED}
