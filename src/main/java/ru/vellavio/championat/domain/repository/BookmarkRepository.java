/*
 * Reactive access to saved bookmarks. It can list every bookmark, look up the bookmark for a given
 * match or feed item, and add or remove one; each change is reported as an Observable Boolean.
 */
package ru.vellavio.championat.domain.repository;

import ru.vellavio.championat.domain.model.bookmark.Bookmark;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.model.match.MatchRef;

import rx.Observable;

public interface BookmarkRepository {

    Observable<Bookmark> getBookmarks();

    Observable<MatchBookmark> getMatchBookmark(MatchRef matchRef);

    Observable<LentaBookmark> getLentaBookmark(LentaItemRef lentaRef);

    Observable<Boolean> addBookmark(Bookmark bookmark);

    Observable<Boolean> removeBookmark(Bookmark bookmark);

}
