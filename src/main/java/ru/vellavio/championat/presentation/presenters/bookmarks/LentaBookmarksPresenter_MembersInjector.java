/*
 * Populates a LentaBookmarksPresenter after construction. The supertype injector fills the members
 * of its Presenter<LentaBookmarksView, MainRouter> base, and then the three interactor fields are
 * assigned from their providers. LentaBookmarksPresenter_Factory calls injectMembers before it
 * returns each new presenter, so the interactors are set before onCreate or initialize can use
 * them.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.GetLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.LentaBookmarksView;

public final class LentaBookmarksPresenter_MembersInjector
    implements MembersInjector<LentaBookmarksPresenter> {

  /**
   * Runs first in injectMembers, so the base presenter's members exist before the subclass fields
   * are written.
   */
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<Presenter<LentaBookmarksView, MainRouter>> supertypeInjector;
  private final Provider<GetLentaBookmarksInteractor> getLentaBookmarksInteractorProvider;
  private final Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider;
  /**
   * Its value is what the presenter subscribes to in onCreate and unsubscribes from in onDestroy,
   * so it must be injected before that lifecycle starts.
   */
  private final Provider<LentaBookmarkChangedNotificationInteractor>
      lentaBookmarkChangedNotificationInteractorProvider;

  public LentaBookmarksPresenter_MembersInjector(
      MembersInjector<Presenter<LentaBookmarksView, MainRouter>> supertypeInjector,
      Provider<GetLentaBookmarksInteractor> getLentaBookmarksInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<LentaBookmarkChangedNotificationInteractor>
          lentaBookmarkChangedNotificationInteractorProvider) {
    // Asserts take effect only with assertions enabled. Without them, a null provider surfaces as
    // a NullPointerException on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getLentaBookmarksInteractorProvider != null;
    this.getLentaBookmarksInteractorProvider = getLentaBookmarksInteractorProvider;
    assert removeLentaBookmarkInteractorProvider != null;
    this.removeLentaBookmarkInteractorProvider = removeLentaBookmarkInteractorProvider;
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider =
        lentaBookmarkChangedNotificationInteractorProvider;
  }

  @Override public void injectMembers(LentaBookmarksPresenter instance) {
    // Rejects a null target with an explicit message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Fields are written directly, which works only because they are non-private and the injector
    // shares the presenter's package.
    instance.getLentaBookmarksInteractor = getLentaBookmarksInteractorProvider.get();
    instance.removeLentaBookmarkInteractor = removeLentaBookmarkInteractorProvider.get();
    instance.lentaBookmarkChangedNotificationInteractor =
        lentaBookmarkChangedNotificationInteractorProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor with the same four arguments.
   */
  public static MembersInjector<LentaBookmarksPresenter> create(
      MembersInjector<Presenter<LentaBookmarksView, MainRouter>> supertypeInjector,
      Provider<GetLentaBookmarksInteractor> getLentaBookmarksInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<LentaBookmarkChangedNotificationInteractor>
          lentaBookmarkChangedNotificationInteractorProvider) {
    return new LentaBookmarksPresenter_MembersInjector(supertypeInjector,
        getLentaBookmarksInteractorProvider,
        removeLentaBookmarkInteractorProvider,
        lentaBookmarkChangedNotificationInteractorProvider);
  }
}
