/*
 * Deletes every lenta bookmark whose item is marked read and reports whether all the deletions
 * succeeded. Lenta bookmarks are filtered by their local read state and each one is removed
 * through the repository. Each successful removal publishes a REMOVED event, and the per-bookmark
 * results are combined into one Boolean.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RemoveAllReadLentaBookmarksInteractor extends Interactor<Boolean, Void> {

    private final BookmarkRepository bookmarkRepository;
    private final LocalRepository localRepository;
    private LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;

    public RemoveAllReadLentaBookmarksInteractor(BookmarkRepository bookmarkRepository,
                                                 LocalRepository localRepository,
                                                 LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        this.bookmarkRepository = bookmarkRepository;
        this.localRepository = localRepository;
        this.lentaBookmarkChangedNotificationInteractor = lentaBookmarkChangedNotificationInteractor;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return bookmarkRepository.getBookmarks()
                .ofType(LentaBookmark.class)
                .filter(new Func1<LentaBookmark, Boolean>() {
                    @Override
                    public Boolean call(LentaBookmark bookmark) {
                        // Read state comes from the local repository, looked up by the bookmark's
                        // lenta reference.
                        return localRepository.isRead(bookmark.getLenta());
                    }
                })
                .flatMap(new Func1<LentaBookmark, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(LentaBookmark bookmark) {
                        return removeBookmarkObservable(bookmark);
                    }
                })
                .defaultIfEmpty(true)
                .all(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean removedBookmark) {
                        return removedBookmark;
                    }
                });
    }

    /**
     * Wraps a single removal. A true result publishes a REMOVED event for the bookmark's lenta
     * before the value is passed on. A false result is passed on with no event.
     */
    private Observable<Boolean> removeBookmarkObservable(final LentaBookmark bookmark) {
        return bookmarkRepository.removeBookmark(bookmark)
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean removedBookmark) {
                        if (removedBookmark) {
                            LentaBookmarkChangedEvent lentaBookmarkChangedEvent = new LentaBookmarkChangedEvent(bookmark.getLenta(), BookmarkChangedEventType.REMOVED);
                            lentaBookmarkChangedNotificationInteractor.publish(lentaBookmarkChangedEvent);
                        }
                    }
                });
    }
}
