/*
 * Serves as the event channel for lenta bookmark changes. Each event passed in is emitted once,
 * unchanged. The add and remove lenta bookmark interactors publish their ADDED and REMOVED events
 * through it.
 */
package ru.vellavio.championat.domain.interactor.bookmark;

import ru.vellavio.championat.domain.interactor.NotificationConnectableInteractor;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;

import rx.Observable;

public class LentaBookmarkChangedNotificationInteractor extends NotificationConnectableInteractor<LentaBookmarkChangedEvent, LentaBookmarkChangedEvent> {
    @Override
    protected Observable<LentaBookmarkChangedEvent> buildObservable(LentaBookmarkChangedEvent parameter) {
        return Observable.just(parameter);
    }
}
