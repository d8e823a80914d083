/*
 * Produces a RemoveTempFilterSubscriptionInteractor by passing the LocalRepository from its
 * provider to BaseFragmentModule.provideRemoveTempFilterSubscriptionInteractor. Each get() repeats
 * both the provider lookup and the module call.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideRemoveTempFilterSubscriptionInteractorFactory implements Factory<RemoveTempFilterSubscriptionInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideRemoveTempFilterSubscriptionInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Enforced only when assertions are enabled. Otherwise a null is accepted here and fails later
    // in get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public RemoveTempFilterSubscriptionInteractor get() {  
    RemoveTempFilterSubscriptionInteractor provided = module.provideRemoveTempFilterSubscriptionInteractor(localRepositoryProvider.get());
    // A null from the module method is reported here as a NullPointerException instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RemoveTempFilterSubscriptionInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideRemoveTempFilterSubscriptionInteractorFactory(module, localRepositoryProvider);
  }
}
