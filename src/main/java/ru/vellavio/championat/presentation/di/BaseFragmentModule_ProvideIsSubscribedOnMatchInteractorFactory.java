/*
 * Produces an IsSubscribedOnMatchInteractor from two sources, a BookmarkRepository and a
 * LocalRepository, each held behind its own provider. get() resolves both, bookmark first, passes
 * them to BaseFragmentModule.provideIsSubscribedOnMatchInteractor and returns the interactor once
 * it is confirmed non-null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.match.IsSubscribedOnMatchInteractor;
import ru.vellavio.championat.domain.repository.BookmarkRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideIsSubscribedOnMatchInteractorFactory implements Factory<IsSubscribedOnMatchInteractor> {
  private final BaseFragmentModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideIsSubscribedOnMatchInteractorFactory(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert bookmarkRepositoryProvider != null;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public IsSubscribedOnMatchInteractor get() {  
    // Arguments are evaluated left to right, so bookmarkRepositoryProvider.get() finishes before
    // localRepositoryProvider.get() starts. A failure in the bookmark provider stops the call
    // before the local repository is requested.
    IsSubscribedOnMatchInteractor result = module.provideIsSubscribedOnMatchInteractor(bookmarkRepositoryProvider.get(), localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create() takes the same three arguments in the same order as the constructor and forwards them
   * unchanged.
   */
  public static Factory<IsSubscribedOnMatchInteractor> create(BaseFragmentModule module, Provider<BookmarkRepository> bookmarkRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideIsSubscribedOnMatchInteractorFactory(module, bookmarkRepositoryProvider, localRepositoryProvider);
  }
}
