/*
 * Restores a MatchBookmark by rebuilding a MatchRef from the stored uid, id and sport name, then
 * letting the BookmarkFactory singleton create it with the stored time.
 */
package ru.vellavio.championat.data.championat.dto.mapper.bookamark;

import ru.vellavio.championat.data.championat.dto.MatchBookmarkDto;
import ru.vellavio.championat.data.common.Mapper;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.sport.Sport;

public class MatchBookmarkMapper implements Mapper<MatchBookmarkDto,MatchBookmark>{
    @Override
    public MatchBookmark transform(MatchBookmarkDto bookmarkDto) {
        // Only match uid, match id, sport and time feed the result; the DTO's own bookmark id is
        // not read here.
        MatchRef matchRef = new MatchRef(bookmarkDto.getMatchUid(), bookmarkDto.getMatchId(), Sport.getByName(bookmarkDto.getMatchSport()));
        return BookmarkFactory.getInstance().createMatchBookmark(matchRef, bookmarkDto.getTime());
    }
}
