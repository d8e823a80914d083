/*
 * Builds the list of bookmarked lenta items, newest bookmark first. Lenta bookmarks are picked out
 * of all stored bookmarks and sorted by creation time. Each article is then loaded in turn from
 * the championat repository, flagged as bookmarked and collected into one list, which goes through
 * the inherited addCommentsAndMarkRead step. With no lenta bookmarks the result is an empty list.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import com.google.common.primitives.Longs;

import java.util.List;

import ru.vellavio.championat.domain.interactor.lenta.BaseLentaItemInteractor;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class GetLentaBookmarksInteractor extends BaseLentaItemInteractor<List<LentaItem>, Void> {

    private final BookmarkRepository bookmarkRepository;
    private final ChampionatRepository championatRepository;

    public GetLentaBookmarksInteractor(BookmarkRepository bookmarkRepository,
                                       ChampionatRepository championatRepository,
                                       CommentsRepository commentsRepository,
                                       LocalRepository localRepository) {
        super(commentsRepository, localRepository);
        this.championatRepository = championatRepository;
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    protected Observable<List<LentaItem>> buildObservable(Void parameter) {
        return bookmarkRepository.getBookmarks()
                .ofType(LentaBookmark.class)
                .toSortedList(new Func2<LentaBookmark, LentaBookmark, Integer>() {
                    @Override
                    public Integer call(LentaBookmark lentaBookmark, LentaBookmark lentaBookmark2) {
                        return -Longs.compare(lentaBookmark.getCreateTimeStamp(), lentaBookmark2.getCreateTimeStamp());
                    }
                })
                .concatMap(new Func1<List<LentaBookmark>, Observable<LentaBookmark>>() {
                    @Override
                    public Observable<LentaBookmark> call(List<LentaBookmark> lentaBookmarks) {
                        return Observable.from(lentaBookmarks);
                    }
                })
                .concatMap(new Func1<LentaBookmark, Observable<LentaItem>>() {
                    @Override
                    public Observable<LentaItem> call(LentaBookmark bookmark) {
                        return championatRepository.getArticle(bookmark.getLenta(), true)
                                .cast(LentaItem.class);
                    }
                })
                .map(new Func1<LentaItem, LentaItem>() {
                    @Override
                    public LentaItem call(LentaItem article) {
                        article.setBookmarked(true);
                        return article;
                    }
                })
                .toList()
                .compose(new Observable.Transformer<List<LentaItem>, List<LentaItem>>() {
                    @Override
                    public Observable<List<LentaItem>> call(Observable<List<LentaItem>> listObservable) {
                        return addCommentsAndMarkRead(listObservable);
                    }
                });
    }
}
