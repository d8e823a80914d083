/*
 * Dagger Factory that builds an AddMatchBookmarkInteractor. It calls
 * BaseFragmentModule.provideAddMatchBookmarkInteractor with a BookmarkRepository and a
 * MatchBookmarkChangedNotificationInteractor, each taken from its own provider. Both providers are
 * kept and asked again on every get, and the factory stores no result, so each get calls the
 * module once more.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.AddMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideAddMatchBookmarkInteractorFactory implements Factory<AddMatchBookmarkInteractor> {
  private final BaseFragmentModule module;
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
  private final Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider;

  public BaseFragmentModule_ProvideAddMatchBookmarkInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider) {  
    // Null checks that run only with assertions enabled; without them a null provider surfaces as
    // a NullPointerException in get.
    assert module != null;
    this.module = module;  
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;  
    assert matchBookmarkChangedNotificationInteractorProvider != null;
    this.matchBookmarkChangedNotificationInteractorProvider = matchBookmarkChangedNotificationInteractorProvider;
  }

  @Override
  public AddMatchBookmarkInteractor get() {  
    // The repository is fetched before the notification interactor, and both are fetched at call
    // time, not when the factory is built.
    AddMatchBookmarkInteractor result = module.provideAddMatchBookmarkInteractor(bookmarkRepositoryProvider.get(), matchBookmarkChangedNotificationInteractorProvider.get());
    // The module may not return null; such a result fails here with a NullPointerException instead
    // of being injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static way to build the factory; it just calls the constructor with the same three arguments.
   */
  public static Factory<AddMatchBookmarkInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<MatchBookmarkChangedNotificationInteractor> matchBookmarkChangedNotificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideAddMatchBookmarkInteractorFactory(module, bookmarkRepositoryProvider, matchBookmarkChangedNotificationInteractorProvider);
  }
}
