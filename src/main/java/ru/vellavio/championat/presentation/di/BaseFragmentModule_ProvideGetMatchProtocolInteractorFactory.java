/*
 * Supplies a GetMatchProtocolInteractor to a Dagger graph. The constructor keeps the
 * BaseFragmentModule and providers for ChampionatRepository and CommentsRepository. get() resolves
 * both providers in that order and delegates construction to provideGetMatchProtocolInteractor,
 * throwing if the module yields null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.match.GetMatchProtocolInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.CommentsRepository;

public final class BaseFragmentModule_ProvideGetMatchProtocolInteractorFactory implements Factory<GetMatchProtocolInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public BaseFragmentModule_ProvideGetMatchProtocolInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider) {  
    // The asserts guard each argument only under -ea. In normal runs a null module or provider is
    // kept and first fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert commentsRepositoryProvider != null;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public GetMatchProtocolInteractor get() {  
    // Both dependencies are fetched again on every call. Whether the same repository object comes
    // back each time depends on the injected providers, not on this class.
    GetMatchProtocolInteractor provided = module.provideGetMatchProtocolInteractor(repositoryProvider.get(), commentsRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the constructor behind the Factory interface for callers that build the binding graph.
   */
  public static Factory<GetMatchProtocolInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<CommentsRepository> commentsRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetMatchProtocolInteractorFactory(module, repositoryProvider, commentsRepositoryProvider);
  }
}
