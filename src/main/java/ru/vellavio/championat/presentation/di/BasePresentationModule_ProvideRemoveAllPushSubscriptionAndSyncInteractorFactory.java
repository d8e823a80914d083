/*
 * Builds RemoveAllPushSubscriptionAndSyncInteractor by passing a SyncPushSubscriptionsInteractor
 * and a LocalRepository, each fetched from its own provider, to
 * BasePresentationModule.provideRemoveAllPushSubscriptionAndSyncInteractor. The sync interactor is
 * itself requested from a provider, so obtaining this binding also triggers building that
 * dependency. Each get() repeats the whole chain and caches nothing.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.RemoveAllPushSubscriptionAndSyncInteractor;
import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideRemoveAllPushSubscriptionAndSyncInteractorFactory implements Factory<RemoveAllPushSubscriptionAndSyncInteractor> {
  private final BasePresentationModule module;
  private final Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider;
  private final Provider<LocalRepository> localRepositoryProvider;
  
  public BasePresentationModule_ProvideRemoveAllPushSubscriptionAndSyncInteractorFactory(BasePresentationModule module, Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // Assertions guard the three arguments only when enabled; otherwise nulls are stored and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert syncPushSubscriptionsInteractorProvider != null;
    this.syncPushSubscriptionsInteractorProvider = syncPushSubscriptionsInteractorProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }
  
  @Override
  public RemoveAllPushSubscriptionAndSyncInteractor get() {  
    // Java evaluates arguments left to right, so the sync interactor is obtained before the
    // repository. If its provider throws, the repository is never requested and the module is not
    // called.
    RemoveAllPushSubscriptionAndSyncInteractor provided = module.provideRemoveAllPushSubscriptionAndSyncInteractor(syncPushSubscriptionsInteractorProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<RemoveAllPushSubscriptionAndSyncInteractor> create(BasePresentationModule module, Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BasePresentationModule_ProvideRemoveAllPushSubscriptionAndSyncInteractorFactory(module, syncPushSubscriptionsInteractorProvider, localRepositoryProvider);
  }
}
