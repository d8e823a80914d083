/*
 * Drives the match bookmarks screen. initialize fetches the bookmarked matches into the view
 * behind a progress indicator, and onMatchClick opens the match protocol through the router. A
 * notification subscription held between onCreate and onDestroy deletes a match from the view
 * whenever a REMOVED event arrives, and this is the only way this presenter removes rows. onStop
 * cancels the loading interactor but leaves the notification subscription open.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import java.util.List;

import javax.inject.Inject;

import ru.vellavio.championat.domain.interactor.bookmark.GetMatchBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.model.bookmark.BookmarkChangedEventType;
import ru.vellavio.championat.domain.model.bookmark.MatchBookmarkChangedEvent;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.DefaultObserver;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MatchBookmarksView;

import rx.Subscriber;

@FragmentScope
public class MatchBookmarksPresenter extends Presenter<MatchBookmarksView, MainRouter> {

  @Inject GetMatchBookmarksInteractor getMatchBookmarksInteractor;
  @Inject MatchBookmarkChangedNotificationInteractor matchBookmarkChangedNotificationInteractor;

  /**
   * Handle from subscribe in onCreate, passed back to unsubscribe in onDestroy.
   */
  private int subscriptionId;

  @Inject
  MatchBookmarksPresenter() {
  }

  @Override public void onCreate() {
    subscriptionId =
        matchBookmarkChangedNotificationInteractor.subscribe(
            new DefaultObserver<MatchBookmarkChangedEvent>() {
              @Override public void onNext(MatchBookmarkChangedEvent event) {
                // Events of any other type are ignored, so added bookmarks are not inserted by
                // this observer.
                if (event.getEventType() == BookmarkChangedEventType.REMOVED) {
                  getView().deleteMatch(event.getMatchRef());
                }
              }
            });
  }

  @Override public void onDestroy() {
    matchBookmarkChangedNotificationInteractor.unsubscribe(subscriptionId);
  }

  @Override public void onStart() {

  }

  @Override public void onStop() {
    getMatchBookmarksInteractor.unsubscribe();
  }

  /**
   * On error the information layout is shown and handleErrorAsToast stops progress, as onCompleted
   * does on success.
   */
  @Override public void initialize() {
    // Hides the information layout, which onError may have shown, before reloading.
    getView().hideLayoutWithInformation();
    getView().startProgress();

    getMatchBookmarksInteractor.execute(new Subscriber<List<Match>>() {
      @Override public void onCompleted() {
        getView().stopProgress();
      }

      @Override public void onError(Throwable e) {
        getView().showLayoutWithInformation();
        handleErrorAsToast(e);
      }

      @Override public void onNext(List<Match> matches) {
        getView().inflateData(matches);
      }
    });
  }

  /**
   * Not an override of any listener method; callers invoke it directly with the tapped match.
   */
  public void onMatchClick(Match match) {
    getRouter().onShowMatchProtocolFragment(match);
  }
}
