/*
 * Flattens a LentaBookmark into a LentaBookmarkDto holding a derived bookmark id, the item's id,
 * uid, type name and the creation timestamp.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import ru.vellavio.championat.data.championat.cache.BookmarkIdsFactory;
import ru.vellavio.championat.data.championat.dto.LentaBookmarkDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public class LentaBookmarkDtoMapper implements Mapper<LentaBookmark, LentaBookmarkDto> {
    @Override
    public LentaBookmarkDto transform(LentaBookmark bookmark) {
        LentaItemRef lentaItemRef = bookmark.getLenta();
        // The item type is stored as its toString text, which LentaBookmarkMapper parses back
        // through LentaMapper.getLentaItemType.
        return new LentaBookmarkDto(BookmarkIdsFactory.getId(lentaItemRef), lentaItemRef.getId(), lentaItemRef.getUid(), lentaItemRef.getType().toString(), bookmark.getCreateTimeStamp());
    }
}
