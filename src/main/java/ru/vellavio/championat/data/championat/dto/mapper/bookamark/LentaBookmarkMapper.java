/*
 * Rebuilds a LentaBookmark from its DTO: a LentaItemRef is assembled from the stored uid, id and
 * type string, then the BookmarkFactory singleton creates the bookmark with the stored time.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import ru.vellavio.championat.data.championat.dto.LentaBookmarkDto;
import ru.vellavio.championat.data.championat.dto.mapper.LentaMapper;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;

public class LentaBookmarkMapper implements Mapper<LentaBookmarkDto,LentaBookmark>{
    @Override
    public LentaBookmark transform(LentaBookmarkDto bookmarkDto) {
        // LentaItemRef takes uid before id, unlike the DTO constructor, which takes id before uid.
        LentaItemRef lentaItemRef = new LentaItemRef(bookmarkDto.getLentaUid(), bookmarkDto.getLentaId(), LentaMapper.getLentaItemType(bookmarkDto.getLentaType()));
        return BookmarkFactory.getInstance().createLentaBookmark(lentaItemRef, bookmarkDto.getTime());
    }
}
