/*
 * Hands BasePresentationModule.provideAddLocalPushSubscriptionsInteractor a LocalRepository taken
 * from its provider and returns the result as the graph's AddLocalPushSubscriptionsInteractor.
 * Instances come from create() or the constructor. Each get() calls the module again and keeps
 * nothing, so any sharing depends on how this factory is wrapped.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.AddLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideAddLocalPushSubscriptionsInteractorFactory implements Factory<AddLocalPushSubscriptionsInteractor> {
  private final BasePresentationModule module;
  private final Provider<LocalRepository> localRepositoryProvider;
  
  public BasePresentationModule_ProvideAddLocalPushSubscriptionsInteractorFactory(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts act only when assertions are enabled; otherwise a null argument is stored and
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }
  
  @Override
  public AddLocalPushSubscriptionsInteractor get() {  
    AddLocalPushSubscriptionsInteractor provided = module.provideAddLocalPushSubscriptionsInteractor(localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<AddLocalPushSubscriptionsInteractor> create(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BasePresentationModule_ProvideAddLocalPushSubscriptionsInteractorFactory(module, localRepositoryProvider);
  }
}
