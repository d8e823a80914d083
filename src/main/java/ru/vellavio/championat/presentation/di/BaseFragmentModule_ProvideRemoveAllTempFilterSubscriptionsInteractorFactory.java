/*
 * Builds a RemoveAllTempFilterSubscriptionsInteractor from a LocalRepository and a
 * TempFilterSubscriptionsRemovalNotificationInteractor. Both come from providers stored at
 * construction. get() resolves the repository first and the notification interactor second, then
 * passes them to BaseFragmentModule.provideRemoveAllTempFilterSubscriptionsInteractor. The result
 * is returned only if non-null; otherwise get() throws NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideRemoveAllTempFilterSubscriptionsInteractorFactory implements Factory<RemoveAllTempFilterSubscriptionsInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * This provider is typed for TempFilterSubscriptionsRemovalNotificationInteractor and feeds the
   * second parameter of the module method.
   */
  private final Provider<TempFilterSubscriptionsRemovalNotificationInteractor> notificationInteractorProvider;

  public BaseFragmentModule_ProvideRemoveAllTempFilterSubscriptionsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider, Provider<TempFilterSubscriptionsRemovalNotificationInteractor> notificationInteractorProvider) {  
    // These asserts only run with assertions enabled. Without them, a null provider is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert notificationInteractorProvider != null;
    this.notificationInteractorProvider = notificationInteractorProvider;
  }

  @Override
  public RemoveAllTempFilterSubscriptionsInteractor get() {  
    // Both providers are asked again on every call. If the local repository provider throws, the
    // notification interactor is never requested.
    RemoveAllTempFilterSubscriptionsInteractor result = module.provideRemoveAllTempFilterSubscriptionsInteractor(localRepositoryProvider.get(), notificationInteractorProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create() keeps the constructor's argument order: module, local repository provider,
   * notification interactor provider.
   */
  public static Factory<RemoveAllTempFilterSubscriptionsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider, Provider<TempFilterSubscriptionsRemovalNotificationInteractor> notificationInteractorProvider) {  
    return new BaseFragmentModule_ProvideRemoveAllTempFilterSubscriptionsInteractorFactory(module, localRepositoryProvider, notificationInteractorProvider);
  }
}
