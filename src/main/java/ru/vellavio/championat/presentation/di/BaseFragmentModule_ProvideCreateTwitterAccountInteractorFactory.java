/*
 * Builds the CreateTwitterAccountInteractor binding from the same dependency pair as account
 * creation: get() draws a RamblerIdRepository and a LocalRepository from their providers, in that
 * order, and passes them to BaseFragmentModule.provideCreateTwitterAccountInteractor, rejecting a
 * null return with NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

public final class BaseFragmentModule_ProvideCreateTwitterAccountInteractorFactory implements Factory<CreateTwitterAccountInteractor> {
  private final BaseFragmentModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;
  /**
   * Providers rather than instances are held, so the repositories are requested at each get() and
   * not when the factory is created.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideCreateTwitterAccountInteractorFactory(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CreateTwitterAccountInteractor get() {  
    // A new module call is made for every get(); whether the same interactor comes back twice is
    // decided by the module, since this class caches nothing.
    CreateTwitterAccountInteractor provided = module.provideCreateTwitterAccountInteractor(ramblerIdRepositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CreateTwitterAccountInteractor> create(BaseFragmentModule module, Provider<RamblerIdRepository> ramblerIdRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideCreateTwitterAccountInteractorFactory(module, ramblerIdRepositoryProvider, localRepositoryProvider);
  }
}
