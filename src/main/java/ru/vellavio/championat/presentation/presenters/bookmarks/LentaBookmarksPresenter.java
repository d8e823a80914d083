/*
 * Drives the screen that lists bookmarked lenta items. initialize loads the bookmarks into the
 * view behind a progress indicator, a click routes to the item's details, and removal runs through
 * a remove interactor whose result deletes the row. A change-notification subscription opened in
 * onCreate and closed in onDestroy also deletes rows when a REMOVED event arrives, so removals
 * made elsewhere reach this list. onStop cancels only the loading interactor, not the notification
 * subscription.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.bookmark.GetLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.LentaBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.presenters.WeakSubscriber;
import ru.vellavio.championat.presentation.views.interfaces.LentaBookmarksView;
import ru.vellavio.championat.presentation.views.interfaces.OnBookmarkClickListener;

import rx.Subscriber;

@FragmentScope
public class LentaBookmarksPresenter extends Presenter<LentaBookmarksView, MainRouter>
    implements OnBookmarkClickListener {

  @Inject GetLentaBookmarksInteractor getLentaBookmarksInteractor;
  @Inject RemoveLentaBookmarkInteractor removeLentaBookmarkInteractor;
  @Inject LentaBookmarkChangedNotificationInteractor lentaBookmarkChangedNotificationInteractor;

  /**
   * Handle returned by the notification interactor's subscribe. onDestroy passes it back to
   * unsubscribe, so onCreate must run before onDestroy.
   */
  private int subscriptionId;

  @Inject
  LentaBookmarksPresenter() {
  }

  @Override public void onCreate() {
    subscriptionId =
        lentaBookmarkChangedNotificationInteractor.subscribe(
            new DefaultObserver<LentaBookmarkChangedEvent>() {
              @Override public void onNext(LentaBookmarkChangedEvent event) {
                // Only REMOVED events change the list. Any other event type is ignored here, so
                // newly added bookmarks are not inserted by this observer.
                if (event.getEventType() == BookmarkChangedEventType.REMOVED) {
                  getView().deleteLentaItem(event.getLentaItemRef());
                }
              }
            });
  }

  @Override public void onDestroy() {
    lentaBookmarkChangedNotificationInteractor.unsubscribe(subscriptionId);
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {
    getLentaBookmarksInteractor.unsubscribe();
  }

  @Override public void initialize() {
    // The information layout is hidden before loading and is shown again only from onError.
    getView().hideLayoutWithInformation();
    getView().startProgress();

    getLentaBookmarksInteractor.execute(new Subscriber<List<LentaItem>>() {
      @Override public void onCompleted() {
        getView().stopProgress();
      }

      @Override public void onError(Throwable e) {
        getView().showLayoutWithInformation();
        handleErrorAsToast(e);
      }

      @Override public void onNext(List<LentaItem> lentaItems) {
        getView().inflateData(lentaItems);
      }
    });
  }

  @Override public void onBookmarkLentaItemClick(LentaItem lentaItem) {
    getRouter().onShowLentaItemDetailsWithDisabledReadMoreBlock(lentaItem);
  }

  @Override public void onRemoveBookmark(LentaItem lentaItem) {
    // The item is set as the interactor's parameter before execute, because execute itself takes
    // only the subscriber.
    removeLentaBookmarkInteractor.updateParameter(lentaItem);
    removeLentaBookmarkInteractor.execute(new RemoveBookmarkSubscriber(this, lentaItem));
  }

  /**
   * Static nested class, so it keeps no implicit reference to the enclosing presenter. The
   * presenter arrives instead as the first argument of doOnNext.
   */
  private static class RemoveBookmarkSubscriber
      extends WeakSubscriber<LentaBookmarksPresenter, Boolean> {

    private LentaItem lentaItem;

    RemoveBookmarkSubscriber(LentaBookmarksPresenter presenter, LentaItem lentaItem) {
      super(presenter);
      this.lentaItem = lentaItem;
    }

    @Override public void doOnNext(LentaBookmarksPresenter presenter, Boolean removedBookmark) {
      // A false result leaves the row in place.
      if (removedBookmark) {
        presenter.getView().deleteLentaItem(lentaItem);
      }
    }
  }
}
