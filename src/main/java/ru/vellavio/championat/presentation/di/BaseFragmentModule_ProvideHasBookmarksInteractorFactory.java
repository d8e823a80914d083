/*
 * Provides a HasBookmarksInteractor from a BookmarkRepository. get() asks the stored provider for
 * a repository, passes it to BaseFragmentModule.provideHasBookmarksInteractor and returns the
 * result after a null check.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.HasBookmarksInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideHasBookmarksInteractorFactory implements Factory<HasBookmarksInteractor> {
  private final BaseFragmentModule module;

  /**
   * This is kept as a Provider rather than a repository instance, so the repository is resolved at
   * each get() call instead of when the factory is built.
   */
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public BaseFragmentModule_ProvideHasBookmarksInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public HasBookmarksInteractor get() {  
    // Any exception from the repository provider or from the module method passes out of get()
    // unchanged.
    HasBookmarksInteractor result = module.provideHasBookmarksInteractor(bookmarkRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HasBookmarksInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    return new BaseFragmentModule_ProvideHasBookmarksInteractorFactory(module, bookmarkRepositoryProvider);
  }
}
