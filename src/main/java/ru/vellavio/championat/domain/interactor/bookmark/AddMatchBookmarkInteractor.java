/*
 * Bookmarks a match. The factory builds a match bookmark from the MatchRef and the repository adds
 * it. A true result publishes a match ADDED event through the notification interactor. The
 * repository's Boolean reaches the subscriber unchanged.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.BookmarkFactory;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

import rx.Observable;
import rx.functions.Action1;

public class AddMatchBookmarkInteractor extends Interactor<Boolean, MatchRef> {
    private final BookmarkRepository bookmarkRepository;
    private final MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor;

    public AddMatchBookmarkInteractor(BookmarkRepository bookmarkRepository, MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor) {
        this.bookmarkRepository = bookmarkRepository;
        this.matchBookmarkChangedNotificationInteractor = matchBookmarkChangedNotificationInteractor;
    }

    @Override
    protected Observable<Boolean> buildObservable() {
        return bookmarkRepository.addBookmark(BookmarkFactory.getInstance().createMatchBookmark(parameter))
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean addedBookmark) {
                        // Only a true result publishes an event, and it does so before the value
                        // reaches subscribers. A false result is emitted with no event.
                        if (addedBookmark) {
                            // The event carries the same MatchRef that was bookmarked, so
                            // listeners can compare it with the matches they show.
                            MatchBookmarkChangedEvent matchBookmarkChangedEvent = new MatchBookmarkChangedEvent(parameter, BookmarkChangedEventType.ADDED);
                            matchBookmarkChangedNotificationInteractor.publish(matchBookmarkChangedEvent);
                        }
                    }
                });
    }
}
