/*
 * Builds the ConfirmTempFilterSubscriptionsInteractor binding from a single LocalRepository
 * dependency: get() requests one from the provider, passes it to
 * BaseFragmentModule.provideConfirmTempFilterSubscriptionsInteractor, and throws
 * NullPointerException on a null result instead of returning it.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideConfirmTempFilterSubscriptionsInteractorFactory implements Factory<ConfirmTempFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideConfirmTempFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    // A null provider passes this line silently when assertions are off and then fails in get() at
    // localRepositoryProvider.get().
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ConfirmTempFilterSubscriptionsInteractor get() {  
    // Every call goes back to the module with a freshly requested repository; nothing is kept
    // between calls.
    ConfirmTempFilterSubscriptionsInteractor provided = module.provideConfirmTempFilterSubscriptionsInteractor(localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConfirmTempFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideConfirmTempFilterSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
