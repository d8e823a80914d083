/*
 * Builds the AuthBySocialInteractor binding without fetching repositories up front: get() pulls a
 * RamblerIdRepository and then a LocalRepository from their providers, hands both to
 * BaseFragmentModule.provideAuthBySocialInteractor, and throws NullPointerException if the module
 * returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideAuthBySocialInteractorFactory implements Factory<AuthBySocialInteractor> {
  private final BaseFragmentModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideAuthBySocialInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AuthBySocialInteractor get() {  
    // This class caches nothing: each get() makes a new module call with freshly requested
    // repositories, and a throwing provider stops the call before the module is reached.
    AuthBySocialInteractor provided = module.provideAuthBySocialInteractor(ramblerIdRepositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point with the same argument order as the constructor: module, then the
   * RamblerIdRepository provider, then the LocalRepository provider.
   */
  public static Factory<AuthBySocialInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideAuthBySocialInteractorFactory(module, ramblerIdRepositoryProvider, localRepositoryProvider);
  }
}
