/*
 * Provides a RemoveAllReadLentaBookmarksInteractor built from three inputs: a BookmarkRepository,
 * a LocalRepository and a LentaBookmarkChangedNotificationInteractor. Each input sits behind its
 * own provider stored at construction. get() fetches all three in parameter order and passes them
 * to BaseFragmentModule.provideRemoveAllReadLentaBookmarksInteractor, returning the result only if
 * it is non-null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveAllReadLentaBookmarksInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideRemoveAllReadLentaBookmarksInteractorFactory implements Factory<RemoveAllReadLentaBookmarksInteractor> {
  private final BaseFragmentModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * This is held as a Provider, so the notification interactor is resolved at each get() rather
   * than captured when the factory is made.
   */
  private final Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider;

  public BaseFragmentModule_ProvideRemoveAllReadLentaBookmarksInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    // Each assert pairs with the field assignment below it. With assertions disabled, none of the
    // four arguments is checked here.
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider = lentaBookmarkChangedNotificationInteractorProvider;
  }

  @Override
  public RemoveAllReadLentaBookmarksInteractor get() {  
    // Evaluation order is bookmark repository, then local repository, then notification
    // interactor. If any of these get() calls throws, the later providers and the module method
    // are not invoked.
    RemoveAllReadLentaBookmarksInteractor result = module.provideRemoveAllReadLentaBookmarksInteractor(bookmarkRepositoryProvider.get(), localRepositoryProvider.get(), lentaBookmarkChangedNotificationInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create() passes its four arguments to the constructor in the same order and returns the
   * factory as the Factory interface.
   */
  public static Factory<RemoveAllReadLentaBookmarksInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideRemoveAllReadLentaBookmarksInteractorFactory(module, bookmarkRepositoryProvider, localRepositoryProvider, lentaBookmarkChangedNotificationInteractorProvider);
  }
}
