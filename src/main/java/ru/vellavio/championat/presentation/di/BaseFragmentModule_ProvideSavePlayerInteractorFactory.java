/*
 * Adapts one BaseFragmentModule provider method to Dagger's Factory interface. Each get call
 * resolves the local repository provider and passes the result to the module, which builds the
 * interactor.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.SavePlayerToFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * A {@link Factory Dagger factory} that provides instances of {@link ru.vellavio.championat.domain.interactor.myfeed.SavePlayerToFilterInteractor}
 * using the {@linkplain BaseFragmentModule#provideSavePlayerInteractor(ru.vellavio.championat.domain.repository.LocalRepository)
 * provides} method on a specific instance of {@link BaseFragmentModule}.
 */
public final class BaseFragmentModule_ProvideSavePlayerInteractorFactory
    implements Factory<SavePlayerToFilterInteractor> {
  /**
   * Module whose provider method builds the interactor on each get call.
   */
  private final BaseFragmentModule module;
  /**
   * Supplies the LocalRepository argument; it is asked once per get call.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSavePlayerInteractorFactory(
      BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails
    // inside get.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override public SavePlayerToFilterInteractor get() {
    // Nothing is cached here, so sharing an instance depends on the module and provider.
    SavePlayerToFilterInteractor provided = module.provideSavePlayerInteractor(localRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<SavePlayerToFilterInteractor> create(
      BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {
    return new BaseFragmentModule_ProvideSavePlayerInteractorFactory(module, localRepositoryProvider);
  }
}
