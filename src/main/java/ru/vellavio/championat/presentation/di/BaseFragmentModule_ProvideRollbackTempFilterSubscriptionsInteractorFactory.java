/*
 * Yields a RollbackTempFilterSubscriptionsInteractor by fetching a LocalRepository from its
 * provider and giving it to BaseFragmentModule.provideRollbackTempFilterSubscriptionsInteractor.
 * No instance is kept, so each get() goes through the provider and the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideRollbackTempFilterSubscriptionsInteractorFactory implements Factory<RollbackTempFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideRollbackTempFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Active only with assertions enabled. Without them a null provider is stored and breaks at
    // the first get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public RollbackTempFilterSubscriptionsInteractor get() {  
    RollbackTempFilterSubscriptionsInteractor provided = module.provideRollbackTempFilterSubscriptionsInteractor(localRepositoryProvider.get());
    // Turns a null module result into a NullPointerException with a fixed message, so null is
    // never injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RollbackTempFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideRollbackTempFilterSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
