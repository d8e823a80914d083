/*
 * Removes feed-item bookmarks through the bookmark repository and publishes a REMOVED change event
 * for each removal the repository reports as successful. buildObservable chooses the path from the
 * inherited parameter. A non-null item is turned into one bookmark by the factory and removed, and
 * the result is the repository's Boolean. A null parameter removes every stored feed bookmark and
 * emits a single Boolean that is true only when every removal reported true.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RemoveLentaBookmarkInteractor extends Interactor<Boolean, LentaItem> {
    private final BookmarkRepository bookmarkRepository;
    private final LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;

    public RemoveLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        this.bookmarkRepository = bookmarkRepository;
        this.lentaBookmarkChangedNotificationInteractor = lentaBookmarkChangedNotificationInteractor;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        Observable<Boolean> result;
        // A null parameter means "clear all feed bookmarks", so null is a request here, not an
        // error.
        if (parameter != null) {
            LentaBookmark bookmark = BookmarkFactory.getInstance().createLentaBookmark(parameter);
            result = removeBookmarkObservable(bookmark);
        } else {
            result = removeAllBookmarkObservable();
        }
        return result;
    }

    private Observable<Boolean> removeBookmarkObservable(final LentaBookmark bookmark) {
        // doOnNext runs the publish inside the stream, so the event fires only once the returned
        // Observable is subscribed and the repository emits; a false result publishes nothing.
        return bookmarkRepository.removeBookmark(bookmark).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean removedBookmark) {
                if (removedBookmark) {
                    LentaBookmarkChangedEvent event = new LentaBookmarkChangedEvent(bookmark.getLenta(), BookmarkChangedEventType.REMOVED);
                    lentaBookmarkChangedNotificationInteractor.publish(event);
                }
            }
        });
    }

    private Observable<Boolean> removeAllBookmarkObservable() {
        // ofType keeps only LentaBookmark entries, so other bookmark kinds from getBookmarks are
        // left alone; each removal goes through removeBookmarkObservable so it also publishes its
        // own event.
        return bookmarkRepository.getBookmarks()
                .ofType(LentaBookmark.class)
                .flatMap(new Func1<LentaBookmark, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(LentaBookmark bookmark) {
                        return removeBookmarkObservable(bookmark);
                    }
                }).defaultIfEmpty(true)
                .all(new Func1<Boolean, Boolean>() {
                    // all folds every removal result into one value, e.g. true, false, true gives
                    // false; with no feed bookmarks stored the result is true.
                    @Override
                    public Boolean call(Boolean removedBookmark) {
                        return removedBookmark;
                    }
                });
    }
}
