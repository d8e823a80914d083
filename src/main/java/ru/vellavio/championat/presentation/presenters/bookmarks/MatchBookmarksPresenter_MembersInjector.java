/*
 * Populates a MatchBookmarksPresenter after construction. The supertype injector handles the
 * members of its Presenter<MatchBookmarksView, MainRouter> base, and then the two interactor
 * fields are assigned from their providers. MatchBookmarksPresenter_Factory calls injectMembers
 * right after construction, so onCreate and initialize find both interactors set.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.GetMatchBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MatchBookmarksView;

public final class MatchBookmarksPresenter_MembersInjector
    implements MembersInjector<MatchBookmarksPresenter> {

  /**
   * Base-class injector, invoked before the subclass fields so base state is ready first.
   */
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<Presenter<MatchBookmarksView, MainRouter>> supertypeInjector;
  private final Provider<GetMatchBookmarksInteractor> getMatchBookmarksInteractorProvider;
  private final Provider<MatchBookmarkChangedNotificationInteractor>
      matchBookmarkChangedNotificationInteractorProvider;

  public MatchBookmarksPresenter_MembersInjector(
      MembersInjector<Presenter<MatchBookmarksView, MainRouter>> supertypeInjector,
      Provider<GetMatchBookmarksInteractor> getMatchBookmarksInteractorProvider,
      Provider<MatchBookmarkChangedNotificationInteractor>
          matchBookmarkChangedNotificationInteractorProvider) {
    // Asserts apply only when assertions are enabled. Otherwise a null provider fails later inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMatchBookmarksInteractorProvider != null;
    this.getMatchBookmarksInteractorProvider = getMatchBookmarksInteractorProvider;
    assert matchBookmarkChangedNotificationInteractorProvider != null;
    this.matchBookmarkChangedNotificationInteractorProvider =
        matchBookmarkChangedNotificationInteractorProvider;
  }

  @Override public void injectMembers(MatchBookmarksPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned directly, which requires these presenter fields to stay non-private and in this
    // package.
    instance.getMatchBookmarksInteractor = getMatchBookmarksInteractorProvider.get();
    instance.matchBookmarkChangedNotificationInteractor =
        matchBookmarkChangedNotificationInteractorProvider.get();
  }

  /**
   * Static equivalent of the constructor; it returns the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<MatchBookmarksPresenter> create(
      MembersInjector<Presenter<MatchBookmarksView, MainRouter>> supertypeInjector,
      Provider<GetMatchBookmarksInteractor> getMatchBookmarksInteractorProvider,
      Provider<MatchBookmarkChangedNotificationInteractor>
          matchBookmarkChangedNotificationInteractorProvider) {
    return new MatchBookmarksPresenter_MembersInjector(supertypeInjector,
        getMatchBookmarksInteractorProvider,
        matchBookmarkChangedNotificationInteractorProvider);
  }
}
