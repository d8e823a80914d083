/*
 * Removes match bookmarks through the bookmark repository and publishes a REMOVED change event for
 * each removal the repository reports as successful. buildObservable chooses the path from the
 * inherited parameter. A non-null match reference is turned into one bookmark by the factory and
 * removed, and the result is the repository's Boolean. A null parameter removes every stored match
 * bookmark and emits one Boolean that is true only when every removal reported true.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RemoveMatchBookmarkInteractor extends Interactor<Boolean, MatchRef> {
    private final BookmarkRepository bookmarkRepository;
    private final MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor;

    public RemoveMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        this.bookmarkRepository = bookmarkRepository;
        this.matchBookmarkChangedNotificationInteractor = matchBookmarkChangedNotificationInteractor;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        Observable<Boolean> result;
        // A null parameter means "clear all match bookmarks", so null here asks for the bulk path.
        if (parameter != null) {
            MatchBookmark bookmark = BookmarkFactory.getInstance().createMatchBookmark(parameter);
            result = removeBookmarkObservable(bookmark);
        } else {
            result = removeAllBookmarkObservable();
        }
        return result;
    }

    private Observable<Boolean> removeBookmarkObservable(final MatchBookmark bookmark) {
        // The event is published as a side effect of each emitted true, only while the Observable
        // is subscribed; a false result leaves listeners unnotified.
        return bookmarkRepository.removeBookmark(bookmark).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean removedBookmark) {
                if (removedBookmark) {
                    MatchBookmarkChangedEvent event = new MatchBookmarkChangedEvent(bookmark.getMatch(), BookmarkChangedEventType.REMOVED);
                    matchBookmarkChangedNotificationInteractor.publish(event);
                }
            }
        });
    }

    private Observable<Boolean> removeAllBookmarkObservable() {
        // ofType filters the mixed bookmark stream down to MatchBookmark, so feed bookmarks are
        // never removed here; flatMap reuses the single-removal path so each removal still
        // publishes.
        return bookmarkRepository.getBookmarks()
                .ofType(MatchBookmark.class)
                .flatMap(new Func1<MatchBookmark, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(MatchBookmark bookmark) {
                        return removeBookmarkObservable(bookmark);
                    }
                }).defaultIfEmpty(true)
                .all(new Func1<Boolean, Boolean>() {
                    // all reduces the results to one Boolean, e.g. true, true, false gives false;
                    // when no match bookmarks exist the result is true.
                    @Override
                    public Boolean call(Boolean removedBookmark) {
                        return removedBookmark;
                    }
                });
    }
}
