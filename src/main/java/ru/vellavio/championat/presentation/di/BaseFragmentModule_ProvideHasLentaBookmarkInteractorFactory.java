/*
 * Yields HasLentaBookmarkInteractor instances by passing a BookmarkRepository from the held
 * provider into BaseFragmentModule.provideHasLentaBookmarkInteractor. Construction only stores the
 * inputs, and get() does the work.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.HasLentaBookmarkInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideHasLentaBookmarkInteractorFactory implements Factory<HasLentaBookmarkInteractor> {
  private final BaseFragmentModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * The constructor and create() build identical factories; create() only exposes the result as
   * the Factory interface.
   */
  public BaseFragmentModule_ProvideHasLentaBookmarkInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public HasLentaBookmarkInteractor get() {  
    // The provider's get() runs first and the module method second. If the provider throws, the
    // module is never called.
    HasLentaBookmarkInteractor result = module.provideHasLentaBookmarkInteractor(bookmarkRepositoryProvider.get());
    // For example, if provideHasLentaBookmarkInteractor returns null, get() throws
    // NullPointerException with the message below instead of returning null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HasLentaBookmarkInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider) {  
    return new BaseFragmentModule_ProvideHasLentaBookmarkInteractorFactory(module, bookmarkRepositoryProvider);
  }
}
