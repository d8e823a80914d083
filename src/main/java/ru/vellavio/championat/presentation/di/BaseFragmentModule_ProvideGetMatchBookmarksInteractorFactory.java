/*
 * Supplies a GetMatchBookmarksInteractor to a Dagger graph on request. The constructor stores a
 * BaseFragmentModule together with providers for ChampionatRepository and BookmarkRepository. Each
 * get() call resolves both providers and passes the results to the module's
 * provideGetMatchBookmarksInteractor. The module decides how the interactor is built; this class
 * only feeds in its inputs and rejects a null result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.GetMatchBookmarksInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetMatchBookmarksInteractorFactory implements Factory<GetMatchBookmarksInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> championatRepositoryProvider;
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BaseFragmentModule_ProvideGetMatchBookmarksInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored as is and only fails later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public GetMatchBookmarksInteractor get() {  
    // Java evaluates arguments left to right, so the ChampionatRepository provider is always asked
    // before the BookmarkRepository provider. This class keeps nothing between calls.
    GetMatchBookmarksInteractor provided = module.provideGetMatchBookmarksInteractor(championatRepositoryProvider.get(), bookmarkRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path that does the same as the constructor. It is typed as Factory, so callers
   * depend only on get().
   */
  public static Factory<GetMatchBookmarksInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetMatchBookmarksInteractorFactory(module, championatRepositoryProvider, bookmarkRepositoryProvider);
  }
}
