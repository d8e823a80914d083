/*
 * Fills the injected fields of a BookmarksPresenter. It holds the injector for
 * Presenter<BookmarksView, MainRouter> and three providers. injectMembers runs the supertype
 * injector first, then assigns hasBookmarksInteractor and the two notification interactors.
 * BookmarksPresenter_Factory accepts a MembersInjector<BookmarksPresenter>, which this class
 * implements.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.HasBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BookmarksView;

public final class BookmarksPresenter_MembersInjector implements MembersInjector<BookmarksPresenter>  {
  private final MembersInjector<Presenter<BookmarksView, MainRouter>> supertypeInjector;
  private final Provider<HasBookmarksInteractor> hasBookmarksInteractorProvider;
  private final Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider;
  private final Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider;

  /**
   * Each argument is checked with assert, which runs only when assertions are enabled. With them
   * off, a null provider surfaces as a NullPointerException on the first injection.
   */
  public BookmarksPresenter_MembersInjector(
      MembersInjector<Presenter<BookmarksView, MainRouter>> supertypeInjector, Provider<HasBookmarksInteractor> hasBookmarksInteractorProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider)  {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hasBookmarksInteractorProvider != null;
    this.hasBookmarksInteractorProvider = hasBookmarksInteractorProvider;
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider = lentaBookmarkChangedNotificationInteractorProvider;
    assert matchBookmarkChangedNotificationInteractorProvider != null;
    this.matchBookmarkChangedNotificationInteractorProvider = matchBookmarkChangedNotificationInteractorProvider;
  }

  @Override
  public void injectMembers(BookmarksPresenter instance) {  
    // A null instance fails at once with its own message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base Presenter fields go first, so the presenter's hierarchy is filled before its own
    // fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again. Whether presenters share these interactors depends on each
    // provider's binding, not on this class.
    instance.hasBookmarksInteractor = hasBookmarksInteractorProvider.get();
    instance.lentaBookmarkChangedNotificationInteractor = lentaBookmarkChangedNotificationInteractorProvider.get();
    instance.matchBookmarkChangedNotificationInteractor = matchBookmarkChangedNotificationInteractorProvider.get();
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static MembersInjector<BookmarksPresenter> create(
      MembersInjector<Presenter<BookmarksView, MainRouter>> supertypeInjector, Provider<HasBookmarksInteractor> hasBookmarksInteractorProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider) {  
      return new BookmarksPresenter_MembersInjector(supertypeInjector, hasBookmarksInteractorProvider, lentaBookmarkChangedNotificationInteractorProvider, matchBookmarkChangedNotificationInteractorProvider);
  }
}
