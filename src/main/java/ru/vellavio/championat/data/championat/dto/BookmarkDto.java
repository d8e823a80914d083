/*
 * Base of saved bookmarks, holding an id, a BookmarkType string and the time the bookmark was
 * added; equality covers only id and type.
 */
package ru.vellavio.championat.data.championat.dto;

/**
 * Закладка на ленту или матч
 */
public abstract class BookmarkDto {

    private final String id;
    private final String type;
    private final long time;

    public BookmarkDto(String id, @BookmarkType String type, long time) {
        this.id = id;
        this.type = type;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Время добавления
     */
    public long getTime() {
        return time;
    }

    /**
     * Time is left out, and getClass rules out matches across subclasses: two LentaBookmarkDto
     * with id "7" and type "lenta" but times 100 and 200 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookmarkDto that = (BookmarkDto) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return type != null ? type.equals(that.type) : that.type == null;

    }

    /**
     * Combines id and type the same way equals compares them, with 0 for null, so equal bookmarks
     * hash alike.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
