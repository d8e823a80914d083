/*
 * Supplies RemoveLocalPushSubscriptionsInteractor by calling
 * BasePresentationModule.provideRemoveLocalPushSubscriptionsInteractor with a LocalRepository from
 * its provider. Construction goes through create() with a non-null module and provider, and every
 * get() runs the module method again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.RemoveLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideRemoveLocalPushSubscriptionsInteractorFactory implements Factory<RemoveLocalPushSubscriptionsInteractor> {
  private final BasePresentationModule module;
  private final Provider<LocalRepository> localRepositoryProvider;
  
  public BasePresentationModule_ProvideRemoveLocalPushSubscriptionsInteractorFactory(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // The null checks here exist only as asserts, which are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }
  
  @Override
  public RemoveLocalPushSubscriptionsInteractor get() {  
    RemoveLocalPushSubscriptionsInteractor provided = module.provideRemoveLocalPushSubscriptionsInteractor(localRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException, since the binding promises
    // a non-null value to its consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<RemoveLocalPushSubscriptionsInteractor> create(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BasePresentationModule_ProvideRemoveLocalPushSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
