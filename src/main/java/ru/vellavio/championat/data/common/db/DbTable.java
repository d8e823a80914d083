/*
 * Describes a table as an ordered set of named text fields that also serves as a mutable row
 * buffer. setValue fills the field values, and insert or replace writes them as one row. The same
 * kind of DbTextField objects act as filters for count, find and remove, where a null value
 * becomes an IS NULL condition. Every query goes through the DBStorage that DBStorage.init
 * assigns. Until then, the operations return false, 0, an empty list or null. The insertion order
 * of the fields fixes both the column order in SELECT and the index used to read each cursor
 * column.
 */
package ru.vellavio.championat.data.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbTable {

    private static final String LOGGER_TAG = "DbTable";

    /**
     * Returned by whereClause when every filter is IS NULL, so the query gets an empty
     * bind-argument array instead of one holding nulls.
     */
    private static final String[] EMPTY_ARRAY = new String[0];

    /**
     * Constant false, so every logging branch below is skipped.
     */
    private static final boolean LOGD = false;
    private final String name;
    /**
     * Keyed by field name in insertion order; a repeated name replaces the earlier field but keeps
     * the earlier position.
     */
    private final Map<String, DbTextField> fields;

    /**
     * Null until DBStorage.init passes this table in.
     */
    private DBStorage dbStorage;

    public DbTable(String name, DbTextField... fields) {
        this.name = name;
        this.fields = new LinkedHashMap<>();
        for (DbTextField field : fields) {
            this.fields.put(field.getName(), field);
        }
    }

    public Collection<DbTextField> getFields() {
        return fields.values();
    }

    public String getName() {
        return name;
    }

    public DBStorage getDbStorage() {
        return dbStorage;
    }

    public void setDBStorage(DBStorage dbStorage) {
        this.dbStorage = dbStorage;
    }

    public synchronized boolean insert() {
        if (LOGD) {
            logd(String.format("Insert single record into table [%s]", name));
        }

        // False when the table has no storage or no fields; otherwise true only if SQLite returned
        // a positive row id.
        return !(dbStorage == null || fields.isEmpty()) && dbStorage.insert(name, null, getContentValues()) > 0;
    }

    private ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        for (DbTextField field : getFields()) {
            // Every field is written, including those whose value is still null.
            values.put(field.getName(), field.getValue());
        }
        return values;
    }

    public synchronized boolean replace() {
        if (LOGD) {
            logd(String.format("Replace single record in table [%s]", name));
        }

        // Uses SQLite REPLACE, so a row with the same primary key is deleted and the new values
        // are written in its place.
        return !(dbStorage == null || fields.isEmpty()) && dbStorage.replace(name, null, getContentValues()) > 0;
    }

    public synchronized int count(Collection<DbTextField> filterFields) {
        int res = 0;

        if (LOGD) {
            logd(String.format("Count records in table [%s] using [%d] filter fields", name, filterFields == null ? 0 : filterFields.size()));
        }

        if (dbStorage != null) {
            StringBuilder query = new StringBuilder("SELECT COUNT(*) FROM ").append(name);
            // With no filters, whereClause adds nothing and returns null, so all rows are counted.
            String[] values = whereClause(query, true, filterFields);
            Cursor cursor = dbStorage.rawQuery(query.toString(), values);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    res = cursor.getInt(0);
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        return res;
    }

    public synchronized boolean isEmpty() {
        boolean isEmpty = true;

        if (LOGD) {
            logd(String.format("Check table [%s] for emptiness", name));
        }

        if (dbStorage != null) {
            // Also reports true when no storage is set or the query fails, because the flag starts
            // out true.
            Cursor cursor = dbStorage.rawQuery("SELECT 1 FROM " + name + " LIMIT 1", null);
            try {
                if (cursor != null && cursor.moveToFirst()) isEmpty = false;
            } finally {
                if (cursor != null) cursor.close();
            }
        }

        return isEmpty;
    }

    public List<Map<String, String>> selectAll() {
        // Empty filters and a limit of -1 mean no WHERE clause and no LIMIT, so every row is
        // returned.
        return findByFields(Collections.<DbTextField>emptyList(), -1);
    }

    public List<Map<String, String>> findByField(DbTextField filterField) {
        return findByFields(Collections.singletonList(filterField), -1);
    }

    public synchronized List<Map<String, String>> findByFields(Collection<DbTextField> filterFields, int limit) {
        if (LOGD) {
            logd(String.format("Find several records in table [%s] using [%d] field filters", name, filterFields == null ? 0 : filterFields.size()));
        }

        List<Map<String, String>> entitylist;
        if (dbStorage != null && !fields.isEmpty()) {
            StringBuilder query = new StringBuilder("SELECT ");
            int num = 0;
            // The columns are listed in field order, and the loop below reads them back by index
            // in that same order.
            for (String f : fields.keySet()) {
                if (num++ > 0) {
                    query.append(", ");
                }
                query.append(f);
            }

            query.append(" FROM ").append(name);
            String[] values = whereClause(query, true, filterFields);

            // A limit of 0 returns no rows; any negative limit leaves out LIMIT.
            if (limit > -1) query.append(" LIMIT ").append(limit);

            entitylist = new ArrayList<>();
            Cursor cursor = dbStorage.rawQuery(query.toString(), values);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        num = 0;
                        Map<String, String> entity = new HashMap<>();
                        for (String f : fields.keySet()) {
                            entity.put(f, cursor.getString(num++));
                        }
                        entitylist.add(entity);
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        } else {
            // Without storage or fields the result is an unmodifiable empty list; otherwise it is
            // a new ArrayList.
            entitylist = Collections.emptyList();
        }

        return entitylist;
    }

    public synchronized Map<String, String> findById(String id) {
        Map<String, String> entity = null;

        if (LOGD) {
            logd(String.format("Find single record in table [%s] by id [%s]", name, id));
        }

        if (dbStorage != null && !fields.isEmpty() && id != null) {
            StringBuilder query = new StringBuilder("SELECT ");

            String keyName = null;
            int num = 0;

            for (Map.Entry<String, DbTextField> f : fields.entrySet()) {
                String key = f.getKey();
                // The loop does not stop at a match, so when several fields are primary keys, the
                // last one is used for the lookup.
                if (f.getValue().isPrimaryKey()) keyName = key;
                if (num++ > 0) {
                    query.append(", ");
                }
                query.append(key);
            }

            // A table without a primary-key field never builds the query and returns null.
            if (keyName != null) {
                query.append(" FROM ").append(name).append(" WHERE ").append(keyName).append(" = ?");
                String[] values = { id };

                Cursor cursor = dbStorage.rawQuery(query.toString(), values);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        num = 0;
                        entity = new HashMap<>();
                        for (String f : fields.keySet()) {
                            entity.put(f, cursor.getString(num++));
                        }
                    }
                } finally {
                    if (cursor != null) cursor.close();
                }
            }
        }

        return entity;
    }

    /**
     * Unknown names are ignored; returning this allows chaining such as setValue("id",
     * "1").setValue("body", "x").replace().
     */
    public DbTable setValue(String name, String value) {
        DbTextField field = fields.get(name);
        if (field != null) field.setValue(value);
        return this;
    }

    public synchronized boolean remove(String id) {
        if (LOGD) {
            logd(String.format("Remove single record from table [%s] with id [%s]", name, id));
        }

        if (dbStorage != null && id != null) {
            String keyField = null;
            // Unlike findById, this stops at the first primary-key field.
            for (DbTextField field : getFields()) {
                if (field.isPrimaryKey()) {
                    keyField = field.getName();
                    break;
                }
            }
            if (keyField != null) {
                String where = keyField + " = ?";
                String[] whereArgs = { id };
                return dbStorage.delete(name, where, whereArgs) > 0;
            }
        }

        return false;
    }

    public synchronized int remove(Collection<DbTextField> filterFields) {
        if (LOGD) {
            logd(String.format("Remove several records from table [%s] using [%d] field filters", name, filterFields == null ? 0 : filterFields.size()));
        }

        int res = 0;
        if (dbStorage != null) {
            StringBuilder query = new StringBuilder();
            // No " WHERE " prefix is added, because SQLiteDatabase.delete takes the clause on its
            // own.
            String[] values = whereClause(query, false, filterFields);
            // With no filters, the clause "1" matches every row, so the whole table is deleted.
            if (values == null) query.append("1");
            res = dbStorage.delete(name, query.toString(), values);
        }
        return res;
    }

    public boolean clear() {
        if (LOGD) {
            logd(String.format("Clear table [%s]", name));
        }
        // True only if at least one row was deleted, so clearing an already empty table returns
        // false.
        return remove(Collections.<DbTextField>emptyList()) > 0;
    }

    private void logd(String message) {
        Log.d(LOGGER_TAG, message);
    }

    // Appends the filter conditions to the query; returns null when there are no filters
    private String[] whereClause(StringBuilder query, boolean initial, Collection<DbTextField> filterFields) {
        // For example, filters a="x" and b=null append " WHERE a = ? AND b IS NULL" and return
        // ["x"].
        String[] values = null;
        if (filterFields != null && !filterFields.isEmpty()) {
            if (initial) query.append(" WHERE ");
            int valueIndex = 0, num = 0;
            values = new String[filterFields.size()];
            for (DbTextField f : filterFields) {
                if (num++ > 0) query.append(" AND ");
                query.append(f.getName());
                if (f.getValue() == null) {
                    query.append(" IS NULL");
                } else {
                    query.append(" = ?");
                    values[valueIndex++] = f.getValue();
                }
            }
            // Null-valued filters use no bind slot, so the array is trimmed to the filled count;
            // without this step the trailing null entries would be passed as bind arguments.
            if (valueIndex < values.length) {
                if (valueIndex == 0) {
                    values = EMPTY_ARRAY;
                } else {
                    String[] array = new String[valueIndex];
                    System.arraycopy(values, 0, array, 0, valueIndex);
                    values = array;
                }
            }
        }

        return values;
    }


}
