/*
 * Supplies a RemoveMatchBookmarkInteractor by resolving a BookmarkRepository and a
 * MatchBookmarkChangedNotificationInteractor from their providers and handing both to
 * BaseFragmentModule.provideRemoveMatchBookmarkInteractor. Every call to get() repeats both
 * provider lookups and the module call, because nothing is stored between calls.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideRemoveMatchBookmarkInteractorFactory implements Factory<RemoveMatchBookmarkInteractor> {
  private final BaseFragmentModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider;

  public BaseFragmentModule_ProvideRemoveMatchBookmarkInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider) {  
    // These assertions only fire with assertions enabled. Without them a null provider is kept and
    // surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    assert matchBookmarkChangedNotificationInteractorProvider != null;
    this.matchBookmarkChangedNotificationInteractorProvider = matchBookmarkChangedNotificationInteractorProvider;
  }

  @Override 
  public RemoveMatchBookmarkInteractor get() {  
    // Arguments are resolved left to right: the bookmark repository first, then the match
    // notification interactor.
    RemoveMatchBookmarkInteractor provided = module.provideRemoveMatchBookmarkInteractor(bookmarkRepositoryProvider.get(), matchBookmarkChangedNotificationInteractorProvider.get());
    // Rejects a null result with an explicit NullPointerException, so injection sites never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static Factory<RemoveMatchBookmarkInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideRemoveMatchBookmarkInteractorFactory(module, bookmarkRepositoryProvider, matchBookmarkChangedNotificationInteractorProvider);
  }
}
