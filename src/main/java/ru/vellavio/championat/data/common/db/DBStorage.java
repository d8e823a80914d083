/*
 * Opens a private SQLite database by name and acts as the shared storage behind DbTable objects.
 * The constructor is private, so init is the only way to get an instance. init creates each given
 * table with CREATE TABLE IF NOT EXISTS, making every column TEXT, and then hands the storage to
 * that table. All data operations are synchronized on the instance. SQLite exceptions are
 * swallowed and become a 0 result or a null cursor, so callers see a failure only as a missing
 * result.
 */
package ru.vellavio.championat.data.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import ru.vellavio.championat.data.common.Validate;

public class DBStorage {

    private static final String LOG_TAG = DBStorage.class.getSimpleName();

    private final SQLiteDatabase database;
    private final String dbName;


    private DBStorage(String dbName, Context context) {
        this.dbName = dbName;
        // openOrCreateDatabase creates the database file if it is absent, so the first init on a
        // device builds it.
        database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /**
     * Every call builds a new DBStorage; only the tables passed in this call are switched over to
     * it.
     */
    public static synchronized void init(String name, Context context, DbTable... tables) {
        Validate.notNull(name, "db name must be not null");
        Validate.notNull(context, "context must be not null");
        Validate.notNull(tables, "tables must be not null");

        DBStorage storage = new DBStorage(name, context);
        for (DbTable table : tables) {
            // Each table is created before it receives the storage, so its operations start
            // against an existing schema.
            storage.initialize(table);
            table.setDBStorage(storage);
        }
    }

    public String getName() {
        return dbName;
    }

    private synchronized void initialize(DbTable table) {
        StringBuilder query = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table.getName())
                .append(" (");

        if (table.getFields() != null) {
            boolean first = true;
            for (DbTextField field : table.getFields()) {
                if (first) {
                    first = false;
                } else {
                    query.append(", ");
                }
                // For example, fields id (primary key) and body give "CREATE TABLE IF NOT EXISTS t
                // (id TEXT primary key, body TEXT)".
                query.append(field.getName()).append(" ").append("TEXT");
                if (field.isPrimaryKey()) {
                    query.append(" primary key");
                }
            }
        }
        query.append(")");
        execute(query.toString());
    }

    private synchronized void execute(String sql) {
        try {
            // Errors are ignored, so a failed CREATE leaves the table missing without any signal
            // to the caller.
            database.execSQL(sql);
        } catch (Throwable ignored) {}
    }

    public synchronized long insert(String table, String nullColumnHack, ContentValues values) {
        // An exception yields 0, while SQLiteDatabase.insert itself reports failure as -1; DbTable
        // treats only values above 0 as success, which covers both cases.
        long result = 0;
        try {
            result = database.insert(table, nullColumnHack, values);
        } catch (SQLiteException ignored) {}
        return result;
    }

    public synchronized long replace(String table, String nullColumnHack, ContentValues values) {
        long result = 0;
        try {
            result = database.replace(table, nullColumnHack, values);
        } catch (SQLiteException ignored) {}
        return result;
    }


    public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
        // Returns null when the query throws; every caller must check for null before using or
        // closing the cursor.
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, selectionArgs);
        } catch (SQLiteException ignored) {}
        return cursor;
    }

    public synchronized int delete(String table, String whereClause, String[] whereArgs) {
        // Returns the number of deleted rows, or 0 when the delete throws.
        int result = 0;
        try {
            result = database.delete(table, whereClause, whereArgs);
        } catch (SQLiteException ignored) {}
        return result;
    }

}
