/*
 * Dagger Factory that builds an AddLentaBookmarkInteractor. It calls
 * BaseFragmentModule.provideAddLentaBookmarkInteractor with a BookmarkRepository and a
 * LentaBookmarkChangedNotificationInteractor, each taken from its own provider. Both providers are
 * kept and asked again on every get, and the factory stores no result, so repeated get calls call
 * the module each time.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideAddLentaBookmarkInteractorFactory implements Factory<AddLentaBookmarkInteractor> {
  private final BaseFragmentModule module;
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;
  private final Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider;

  public BaseFragmentModule_ProvideAddLentaBookmarkInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    // Null checks that run only with assertions enabled; without them a null provider surfaces as
    // a NullPointerException in get.
    assert module != null;
    this.module = module;  
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;  
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider = lentaBookmarkChangedNotificationInteractorProvider;
  }

  @Override
  public AddLentaBookmarkInteractor get() {  
    // The repository is fetched before the notification interactor, and both are fetched at call
    // time, not when the factory is built.
    AddLentaBookmarkInteractor result = module.provideAddLentaBookmarkInteractor(bookmarkRepositoryProvider.get(), lentaBookmarkChangedNotificationInteractorProvider.get());
    // The module may not return null; such a result fails here with a NullPointerException instead
    // of reaching the injection target.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static way to build the factory; it just calls the constructor with the same three arguments.
   */
  public static Factory<AddLentaBookmarkInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideAddLentaBookmarkInteractorFactory(module, bookmarkRepositoryProvider, lentaBookmarkChangedNotificationInteractorProvider);
  }
}
