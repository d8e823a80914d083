/*
 * Builds the AuthGetSourceInteractor binding: get() takes a RamblerIdRepository from its provider,
 * passes it to BaseFragmentModule.provideAuthGetSourceInteractor, and throws NullPointerException
 * if that returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideAuthGetSourceInteractorFactory implements Factory<AuthGetSourceInteractor> {
  private final BaseFragmentModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;

  public BaseFragmentModule_ProvideAuthGetSourceInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    // Only the provider is stored; the repository itself is requested on each get(), so nothing
    // about it is fixed when the factory is built.
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
  }

  @Override
  public AuthGetSourceInteractor get() {  
    AuthGetSourceInteractor provided = module.provideAuthGetSourceInteractor(ramblerIdRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor; its assert checks run only with assertions enabled.
   */
  public static Factory<AuthGetSourceInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider) {  
    return new BaseFragmentModule_ProvideAuthGetSourceInteractorFactory(module, ramblerIdRepositoryProvider);
  }
}
