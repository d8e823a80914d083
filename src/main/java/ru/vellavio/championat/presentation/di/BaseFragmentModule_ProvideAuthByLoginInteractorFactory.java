/*
 * Builds the AuthByLoginInteractor binding of BaseFragmentModule. The factory keeps the module and
 * providers for RamblerIdRepository and LocalRepository; get() takes one value from each provider,
 * passes them to provideAuthByLoginInteractor, and rejects a null result with
 * NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideAuthByLoginInteractorFactory implements Factory<AuthByLoginInteractor> {
  private final BaseFragmentModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * The asserts run only with assertions enabled, so a null provider otherwise shows up as a
   * NullPointerException inside get().
   */
  public BaseFragmentModule_ProvideAuthByLoginInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AuthByLoginInteractor get() {  
    // Arguments are evaluated left to right: the RamblerIdRepository provider is called first, and
    // if either provider throws, the module method is never reached.
    AuthByLoginInteractor provided = module.provideAuthByLoginInteractor(ramblerIdRepositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AuthByLoginInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideAuthByLoginInteractorFactory(module, ramblerIdRepositoryProvider, localRepositoryProvider);
  }
}
