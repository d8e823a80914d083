/*
 * Dagger Factory that builds the current-user interactor. It calls
 * ActivityModule.provideGetCurrentUserInteractor with a LocalRepository taken from its provider.
 * This factory keeps no instance: each get fetches the repository again and calls the module
 * again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class ActivityModule_ProvideGetCurrentUserInteractorFactory implements Factory<Interactor<User, Void>> {
  private final ActivityModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public ActivityModule_ProvideGetCurrentUserInteractorFactory(ActivityModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // without any error.
    assert module != null;
    this.module = module;  
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public Interactor<User, Void> get() {  
    Interactor<User, Void> result = module.provideGetCurrentUserInteractor(localRepositoryProvider.get());
    // A null from the module fails right away with NullPointerException instead of being injected.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static way to build the factory; it does the same as the constructor.
   */
  public static Factory<Interactor<User, Void>> create(ActivityModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new ActivityModule_ProvideGetCurrentUserInteractorFactory(module, localRepositoryProvider);
  }
}
