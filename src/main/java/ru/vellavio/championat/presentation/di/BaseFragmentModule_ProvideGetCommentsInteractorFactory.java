/*
 * Builds the GetCommentsInteractor binding. The factory keeps providers for CommentsRepository and
 * LocalRepository (the latter named inmemoryLocalRepositoryProvider); get() takes one value from
 * each, CommentsRepository first, passes them to BaseFragmentModule.provideGetCommentsInteractor,
 * and throws NullPointerException on a null result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetCommentsInteractor;
import ru.vellavio.championat.domain.repository.CommentsRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetCommentsInteractorFactory implements Factory<GetCommentsInteractor> {
  private final BaseFragmentModule module;
  private final Provider<CommentsRepository> commentsRepositoryProvider;
  private final Provider<LocalRepository> inmemoryLocalRepositoryProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled; without them a null
   * provider fails at the first get().
   */
  public BaseFragmentModule_ProvideGetCommentsInteractorFactory(BaseFragmentModule module, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    assert inmemoryLocalRepositoryProvider != null;
    this.inmemoryLocalRepositoryProvider = inmemoryLocalRepositoryProvider;
  }

  @Override
  public GetCommentsInteractor get() {  
    // Because both providers are consulted inside get(), a provider that throws stops the call
    // before the module is reached, and nothing from an earlier call is reused.
    GetCommentsInteractor provided = module.provideGetCommentsInteractor(commentsRepositoryProvider.get(), inmemoryLocalRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCommentsInteractor> create(BaseFragmentModule module, Provider<CommentsRepository> commentsRepositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetCommentsInteractorFactory(module, commentsRepositoryProvider, inmemoryLocalRepositoryProvider);
  }
}
