/*
 * Builds the CountTempFilterSubscriptionsInteractor binding the same way as the confirm factory:
 * get() asks the LocalRepository provider for a repository and hands it to
 * BaseFragmentModule.provideCountTempFilterSubscriptionsInteractor.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.CountTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideCountTempFilterSubscriptionsInteractorFactory implements Factory<CountTempFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideCountTempFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public CountTempFilterSubscriptionsInteractor get() {  
    // If the provider throws, the module method is never called and the exception leaves get()
    // unchanged.
    CountTempFilterSubscriptionsInteractor provided = module.provideCountTempFilterSubscriptionsInteractor(localRepositoryProvider.get());
    // The module method is not marked @Nullable, so a null result is treated as an error here
    // rather than passed to the injection point.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CountTempFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideCountTempFilterSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
