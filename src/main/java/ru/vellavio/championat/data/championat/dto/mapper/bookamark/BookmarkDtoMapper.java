/*
 * Converts a domain Bookmark to its DTO by delegating to a per-type mapper looked up by the
 * bookmark's type string.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import java.util.Map;

import ru.vellavio.championat.data.championat.dto.BookmarkDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.Bookmark;

public class BookmarkDtoMapper implements Mapper<Bookmark,BookmarkDto> {
    private final Map<String, Mapper> bookmarkDtoMappers;

    public BookmarkDtoMapper(Map<String, Mapper> bookmarkDtoMappers) {
        this.bookmarkDtoMappers = bookmarkDtoMappers;
    }

    @Override
    public BookmarkDto transform(Bookmark obj) {
        // The map holds raw Mappers, so the result is cast; a type with no entry throws
        // IllegalArgumentException instead of returning null.
        Mapper mapper = bookmarkDtoMappers.get(obj.getType());
        if(mapper == null)
            throw new IllegalArgumentException("Unknown bookmark type");

        return (BookmarkDto) mapper.transform(obj);
    }
}
