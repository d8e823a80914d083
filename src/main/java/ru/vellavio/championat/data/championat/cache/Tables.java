/*
 * Declares the cache tables, each with the same three text columns: a key, a DATE string and a
 * JSON payload. ChampionatDataStoreOffline reads and deletes rows here by key, parses DATE as a
 * long to judge age, and decodes JSON into the DTO type for the table.
 */
package ru.vellavio.championat.data.championat.cache;

import ru.vellavio.championat.data.common.db.DbTable;
import ru.vellavio.championat.data.common.db.DbTextField;

public interface Tables {
    /**
     * Column names shared by every table; readers fetch values from row maps by these strings, so
     * renaming one changes the key they look up.
     */
    interface Fields {
        String ID = "id";
        String DATE = "date";
        String JSON = "json";
    }

    /**
     * Only the ID column is built with the extra true argument; the other tables below repeat this
     * layout.
     */
    DbTable LENTA_ITEMS = new DbTable(
            "lentaItems",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );

    DbTable ARTICLES = new DbTable(
            "articles",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    /**
     * Read with selectAll rather than by key, and only its first row is used.
     */
    DbTable SPORTS = new DbTable(
            "sports",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable TAGS = new DbTable(
            "tags2",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable TOURS = new DbTable(
            "tours",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable STAT_PLAYERS = new DbTable(
            "stat_players",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable STAT_HEADERS = new DbTable(
            "stat_players_headers",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable STAT_MATCHES = new DbTable(
            "stat_matches",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable STAT_TABLES = new DbTable(
            "stat_tables",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    /**
     * Like ARTICLES rows, its rows are kept past expiry while a bookmark exists for the request.
     */
    DbTable MATCH_PROTOCOLS = new DbTable(
            "match_protocols",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    DbTable EMBEDS = new DbTable(
            "embeds",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
    /**
     * Same layout as the cache tables; ChampionatDataStoreOffline does not read it and uses
     * bookmarkDB for bookmark lookups.
     */
    DbTable BOOKMARKS = new DbTable(
            "bookmarks",
            new DbTextField(Fields.ID, true),
            new DbTextField(Fields.DATE),
            new DbTextField(Fields.JSON)
    );
}
