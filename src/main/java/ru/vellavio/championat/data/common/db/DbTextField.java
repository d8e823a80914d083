package ru.vellavio.championat.data.common.db;

/**
 * One TEXT column of a {@link DbTable}; it also holds the value of the row being written or the
 * filter being applied.
 */
public class DbTextField {

    private final String name;
    private final boolean primaryKey;
    /**
     * One value per field: set it just before each write or filter, as a later set overwrites it.
     */
    private String value;

    public DbTextField(String name) {
        this(name, false);
    }

    public DbTextField(String name, boolean primaryKey) {
        this.name = name;
        this.primaryKey = primaryKey;
    }

    public String getName() {
        return name;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns this so a value can be set inline while building a row.
     */
    public DbTextField setValue(String value) {
        this.value = value;
        return this;
    }
}
