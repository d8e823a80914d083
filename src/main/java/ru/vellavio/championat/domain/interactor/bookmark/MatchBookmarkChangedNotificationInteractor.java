/*
 * Serves as the event channel for match bookmark changes. The given event is emitted once,
 * unchanged, and the add match bookmark interactor publishes its ADDED events here.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.NotificationConnectableInteractor;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmarkChangedEvent;

import rx.Observable;

public class MatchBookmarkChangedNotificationInteractor extends NotificationConnectableInteractor<MatchBookmarkChangedEvent, MatchBookmarkChangedEvent> {
    @Override
    protected Observable<MatchBookmarkChangedEvent> buildObservable(MatchBookmarkChangedEvent parameter) {
        return Observable.just(parameter);
    }
}
