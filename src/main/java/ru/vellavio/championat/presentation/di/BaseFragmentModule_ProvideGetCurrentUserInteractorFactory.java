/*
 * Builds BaseFragmentModule's GetCurrentUserInteractor binding: get() takes a LocalRepository from
 * its provider and passes it to provideGetCurrentUserInteractor, throwing NullPointerException if
 * that returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * The key is the concrete GetCurrentUserInteractor type, separate from ActivityModule's
 * Interactor<User, Void> binding, so the two do not collide within one component graph.
 */
public final class BaseFragmentModule_ProvideGetCurrentUserInteractorFactory implements Factory<GetCurrentUserInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetCurrentUserInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetCurrentUserInteractor get() {  
    // A fresh module call happens on each get(); this class keeps no instance.
    GetCurrentUserInteractor provided = module.provideGetCurrentUserInteractor(localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetCurrentUserInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetCurrentUserInteractorFactory(module, localRepositoryProvider);
  }
}
