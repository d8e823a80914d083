/*
 * Bookmarks a lenta item. The factory turns the item into a bookmark and the repository adds it.
 * When the add reports true, a lenta ADDED event is published through the shared notification
 * interactor so other listeners can update. The repository's Boolean is passed on unchanged.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Action1;

public class AddLentaBookmarkInteractor extends Interactor<Boolean, LentaItem> {
    private final BookmarkRepository bookmarkRepository;
    private final LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;

    public AddLentaBookmarkInteractor(BookmarkRepository bookmarkRepository, LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor) {
        this.bookmarkRepository = bookmarkRepository;
        this.lentaBookmarkChangedNotificationInteractor = lentaBookmarkChangedNotificationInteractor;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        // The bookmark is built from parameter right away, during buildObservable, not when
        // someone subscribes.
        return bookmarkRepository.addBookmark(BookmarkFactory.getInstance().createLentaBookmark(parameter))
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean addedBookmark) {
                        // A false result publishes nothing, so listeners only hear about adds that
                        // took effect. The event goes out before subscribers receive the value.
                        if (addedBookmark) {
                            // The item itself is cast to LentaItemRef and used as the event's
                            // reference.
                            LentaBookmarkChangedEvent lentaBookmarkChangedEvent = new LentaBookmarkChangedEvent((LentaItemRef) parameter, BookmarkChangedEventType.ADDED);
                            lentaBookmarkChangedNotificationInteractor.publish(lentaBookmarkChangedEvent);
                        }
                    }
                });
    }
}
