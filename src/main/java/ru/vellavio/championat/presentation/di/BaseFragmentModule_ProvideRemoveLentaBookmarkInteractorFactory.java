/*
 * Builds a RemoveLentaBookmarkInteractor on request by taking a BookmarkRepository and a
 * LentaBookmarkChangedNotificationInteractor from their providers and passing both to
 * BaseFragmentModule.provideRemoveLentaBookmarkInteractor. The factory caches nothing. Each get()
 * asks both providers again and calls the module method again, so whether instances are shared
 * depends only on those providers and the module.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

public final class BaseFragmentModule_ProvideRemoveLentaBookmarkInteractorFactory implements Factory<RemoveLentaBookmarkInteractor> {
  private final BaseFragmentModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider;

  public BaseFragmentModule_ProvideRemoveLentaBookmarkInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails only later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider = lentaBookmarkChangedNotificationInteractorProvider;
  }

  @Override 
  public RemoveLentaBookmarkInteractor get() {  
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // notification provider.
    RemoveLentaBookmarkInteractor provided = module.provideRemoveLentaBookmarkInteractor(bookmarkRepositoryProvider.get(), lentaBookmarkChangedNotificationInteractorProvider.get());
    // A null from the module method becomes an immediate NullPointerException here and never
    // reaches the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut with the same effect as the constructor, taking the same three arguments in
   * the same order.
   */
  public static Factory<RemoveLentaBookmarkInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideRemoveLentaBookmarkInteractorFactory(module, bookmarkRepositoryProvider, lentaBookmarkChangedNotificationInteractorProvider);
  }
}
