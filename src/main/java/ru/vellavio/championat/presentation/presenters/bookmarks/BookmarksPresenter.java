/*
 * Keeps the bookmarks screen's button in step with whether bookmarks of the shown tab exist.
 * onCreate subscribes to change notifications for Lenta and match bookmarks, and onDestroy
 * unsubscribes them by the stored ids. A removal event, or the view reporting that a tab was
 * shown, re-queries HasBookmarksInteractor for the matching bookmark class. The result is passed
 * to view.resolveButton. The tab type read from the view picks both the query and which clean-up
 * screen the router opens.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.bookmark.HasBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmark;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmark;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmarkChangedEvent;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.DefaultSubscriber;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BookmarksView;

@FragmentScope
public class BookmarksPresenter extends Presenter<BookmarksView, MainRouter> {

    @Inject HasBookmarksInteractor hasBookmarksInteractor;
    @Inject LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;
    @Inject MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor;

    /**
     * Ids returned by the notification interactors' subscribe. They are kept so onDestroy can
     * cancel exactly these two observers.
     */
    private int lentaSubscriptionId;
    private int matchSubscriptionId;

    @Inject
    BookmarksPresenter() {
    }

    @Override
    public void onCreate() {
        lentaSubscriptionId = lentaBookmarkChangedNotificationInteractor.subscribe(new DefaultObserver<LentaBookmarkChangedEvent>() {
            @Override
            public void onNext(LentaBookmarkChangedEvent event) {
                // Only REMOVED events trigger a recheck; other event types are ignored.
                if(event.getEventType() == BookmarkChangedEventType.REMOVED)
                    resolveHasLentaBookmarks();
            }
        });
        matchSubscriptionId = matchBookmarkChangedNotificationInteractor.subscribe(new DefaultObserver<MatchBookmarkChangedEvent>() {
            @Override
            public void onNext(MatchBookmarkChangedEvent event) {
                if(event.getEventType() == BookmarkChangedEventType.REMOVED)
                    resolveHasMatchBookmarks();
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Only the has-bookmarks query is cancelled on stop. The change observers stay registered
        // until onDestroy.
        hasBookmarksInteractor.unsubscribe();
    }

    @Override
    public void onDestroy() {
        lentaBookmarkChangedNotificationInteractor.unsubscribe(lentaSubscriptionId);
        matchBookmarkChangedNotificationInteractor.unsubscribe(matchSubscriptionId);
    }

    @Override
    public void initialize() {
    }

    public void showCleanUpFragment() {
        // Tab type 1 opens the news clean-up screen. Any other value, not just 2, opens the match
        // one.
        if (getView().getCurrentTabType() == 1)
            getRouter().showCleanUpNewsFragment();
        else
            getRouter().showCleanUpMatchesFragment();
    }

    public void onShowedLentaBookmarks() {
        resolveHasLentaBookmarks();
    }

    public void onShowedMatchBookmarks() {
        resolveHasMatchBookmarks();
    }


    // tab type 1: news feed bookmarks
    private void resolveHasLentaBookmarks() {
        // A removal while another tab is shown does nothing here. The check runs again when the
        // view calls onShowedLentaBookmarks.
        if (getView().getCurrentTabType() == 1) {
            // The same interactor serves both tabs and its parameter is overwritten next, so the
            // earlier query is unsubscribed before reuse.
            hasBookmarksInteractor.unsubscribe();
            hasBookmarksInteractor.updateParameter(LentaBookmark.class);
            hasBookmarksInteractor.execute(new DefaultSubscriber<Boolean>(){
                @Override public void onNext(Boolean hasBookmarks){
                    view.resolveButton(hasBookmarks);
                }
            });
        }
    }

    // tab type 2: match bookmarks
    private void resolveHasMatchBookmarks() {
        // Mirrors the Lenta case, but runs only while tab type 2 is current and queries
        // MatchBookmark.
        if (getView().getCurrentTabType() == 2){
            hasBookmarksInteractor.unsubscribe();
            hasBookmarksInteractor.updateParameter(MatchBookmark.class);
            hasBookmarksInteractor.execute(new DefaultSubscriber<Boolean>(){
                @Override public void onNext(Boolean hasBookmarks){
                    view.resolveButton(hasBookmarks);
                }
            });
        }
    }

}
