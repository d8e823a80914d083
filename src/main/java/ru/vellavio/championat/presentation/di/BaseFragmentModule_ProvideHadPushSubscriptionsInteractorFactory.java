/*
 * Builds HadPushSubscriptionsInteractor instances for injection. The factory holds the module and
 * a LocalRepository provider, and get() calls provideHadPushSubscriptionsInteractor with the
 * repository that provider returns.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.HadPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideHadPushSubscriptionsInteractorFactory implements Factory<HadPushSubscriptionsInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideHadPushSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These checks are asserts, not runtime guards. With assertions disabled, a null module is
    // accepted here and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HadPushSubscriptionsInteractor get() {  
    HadPushSubscriptionsInteractor result = module.provideHadPushSubscriptionsInteractor(localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create() builds the same object as the constructor but returns it as the Factory interface
   * type, so callers depend only on Factory<HadPushSubscriptionsInteractor>.
   */
  public static Factory<HadPushSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideHadPushSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
