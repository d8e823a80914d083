/*
 * Supplies a GetTempFilterSubscriptionsInteractor to a Dagger graph. Its only input is a
 * LocalRepository, with no ChampionatRepository involved. Each get() resolves that repository and
 * passes it to provideGetTempFilterSubscriptionsInteractor, then rejects a null result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetTempFilterSubscriptionsInteractorFactory implements Factory<GetTempFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;
  /**
   * This is the only dependency. It is held as a provider so that the repository is looked up per
   * call.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetTempFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // The null checks take effect only if assertions are enabled; otherwise a null provider fails
    // at the first get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetTempFilterSubscriptionsInteractor get() {  
    // The module method receives whatever LocalRepository the provider returns at this moment.
    GetTempFilterSubscriptionsInteractor provided = module.provideGetTempFilterSubscriptionsInteractor(localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory and exposes it only through the Factory interface.
   */
  public static Factory<GetTempFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetTempFilterSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
