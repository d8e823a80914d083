/*
 * Lists bookmarked matches, newest bookmark first. Match bookmarks are taken from all bookmarks
 * and sorted by creation time in descending order. Each match is then fetched in that order from
 * the championat repository, and the matches are gathered into one list. Unlike the lenta list, no
 * bookmark flag is set on the results.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import com.google.common.primitives.Longs;

import java.util.List;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetMatchBookmarksInteractor extends Interactor<List<Match>, Void> {
    private BookmarkRepository bookmarkRepository;
    private ChampionatRepository championatRepository;

    public GetMatchBookmarksInteractor(BookmarkRepository bookmarkRepository, ChampionatRepository championatRepository) {
        this.championatRepository = championatRepository;
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    protected Observable<List<Match>> buildObservable() {
        return bookmarkRepository.getBookmarks()
                .ofType(MatchBookmark.class)
                .toSortedList(new Func2<MatchBookmark, MatchBookmark, Integer>() {
                    @Override
                    public Integer call(MatchBookmark matchBookmark, MatchBookmark matchBookmark2) {
                        return -Longs.compare(matchBookmark.getCreateTimeStamp(), matchBookmark2.getCreateTimeStamp());
                    }
                })
                .flatMap(new Func1<List<MatchBookmark>, Observable<MatchBookmark>>() {
                    @Override
                    public Observable<MatchBookmark> call(List<MatchBookmark> matchBookmarks) {
                        return Observable.from(matchBookmarks);
                    }
                })
                .concatMap(new Func1<MatchBookmark, Observable<Match>>() {
                    @Override
                    public Observable<Match> call(MatchBookmark matchBookmark) {
                        return championatRepository.getMatch(matchBookmark.getMatch());
                    }
                })
                .toList();
    }
}
