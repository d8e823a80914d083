/*
 * Turns a BookmarkDto into a domain Bookmark using the mapper the injected map stores under the
 * DTO's type string.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import java.util.Map;

import ru.vellavio.championat.data.championat.dto.BookmarkDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.Bookmark;

public class BookmarkMapper implements Mapper<BookmarkDto, Bookmark> {
    private final Map<String, Mapper> bookmarkMappers;

    public BookmarkMapper(Map<String, Mapper> bookmarkMappers) {
        this.bookmarkMappers = bookmarkMappers;
    }

    @Override
    public Bookmark transform(BookmarkDto bookmarkDto) {
        // Lookup is by exact key; an unknown type throws IllegalArgumentException, and a mapper
        // returning a non-Bookmark fails at the cast.
        Mapper mapper = bookmarkMappers.get(bookmarkDto.getType());
        if(mapper == null)
            throw new IllegalArgumentException("Unknown bookmark type");

        return (Bookmark) mapper.transform(bookmarkDto);
    }
}
