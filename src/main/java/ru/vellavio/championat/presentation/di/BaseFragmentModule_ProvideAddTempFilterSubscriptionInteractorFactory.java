/*
 * Dagger Factory that builds an AddTempFilterSubscriptionInteractor. It calls
 * BaseFragmentModule.provideAddTempFilterSubscriptionInteractor with a LocalRepository from its
 * provider. The factory keeps no instance, so every get fetches the repository and calls the
 * module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideAddTempFilterSubscriptionInteractorFactory implements Factory<AddTempFilterSubscriptionInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideAddTempFilterSubscriptionInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Checked only when assertions are enabled; otherwise a null argument is stored and fails
    // later in get.
    assert module != null;
    this.module = module;  
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AddTempFilterSubscriptionInteractor get() {  
    AddTempFilterSubscriptionInteractor result = module.provideAddTempFilterSubscriptionInteractor(localRepositoryProvider.get());
    // A null from the module fails at once with NullPointerException instead of being injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static way to build the factory; it does the same as the constructor.
   */
  public static Factory<AddTempFilterSubscriptionInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideAddTempFilterSubscriptionInteractorFactory(module, localRepositoryProvider);
  }
}
