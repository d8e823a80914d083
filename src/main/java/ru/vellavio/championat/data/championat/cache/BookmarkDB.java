/*
 * Keeps bookmarked items as JSON text in a bookmarks table of the dbName database. Rows are keyed
 * by ids like those from BookmarkIdsFactory, and a date column holds the save time in epoch
 * milliseconds from CacheTime.
 */
package ru.vellavio.championat.data.championat.cache;

import android.content.Context;

import java.util.List;
import java.util.Map;

import ru.vellavio.championat.data.common.db.DBStorage;
import ru.vellavio.championat.data.common.db.DbTable;
import ru.vellavio.championat.data.common.db.DbTextField;

public class BookmarkDB {

    private final DbTable bookmarks;
    private final CacheTime cacheTime;

    public BookmarkDB(Context context, String dbName, CacheTime cacheTime) {
        this.cacheTime = cacheTime;
        bookmarks = new DbTable("bookmarks", new DbTextField("id", true),
                new DbTextField("date"),
                new DbTextField("json")
        );

        DBStorage.init(dbName, context, bookmarks);
    }

    public synchronized List<Map<String, String>> getAll() {
        return bookmarks.selectAll();
    }

    public synchronized Map<String, String> getById(String id) {
        return bookmarks.findById(id);
    }

    /**
     * Fields are staged on the shared table object before replace writes them, so synchronized
     * keeps another caller's setValue calls from mixing into this row.
     */
    public synchronized boolean save(String id, String jsonAsString) {
        bookmarks.setValue("id", id);
        bookmarks.setValue("date", getCurrentTime());
        bookmarks.setValue("json", jsonAsString);
        return bookmarks.replace();
    }

    public synchronized boolean remove(String id) {
        return bookmarks.remove(id);
    }

    private String getCurrentTime() {
        return String.valueOf(cacheTime.getCurrentTimestamp());
    }

}
