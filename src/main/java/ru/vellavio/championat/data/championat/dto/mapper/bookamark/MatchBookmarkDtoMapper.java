/*
 * Flattens a MatchBookmark into a MatchBookmarkDto with an id derived by BookmarkIdsFactory from
 * the match reference, plus the match id, uid, sport name and creation timestamp.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import ru.vellavio.championat.data.championat.cache.BookmarkIdsFactory;
import ru.vellavio.championat.data.championat.dto.MatchBookmarkDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.match.MatchRef;

public class MatchBookmarkDtoMapper implements Mapper<MatchBookmark, MatchBookmarkDto> {
    @Override
    public MatchBookmarkDto transform(MatchBookmark bookmark) {
        MatchRef matchRef = bookmark.getMatch();
        // The sport is saved as its toString text, which MatchBookmarkMapper resolves back with
        // Sport.getByName.
        return new MatchBookmarkDto(BookmarkIdsFactory.getId(matchRef), matchRef.getId(), matchRef.getUid(), matchRef.getSport().toString(), bookmark.getCreateTimeStamp());
    }
}
