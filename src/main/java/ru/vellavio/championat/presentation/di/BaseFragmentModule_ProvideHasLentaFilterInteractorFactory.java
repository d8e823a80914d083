/*
 * Creates HasLentaFilterInteractor objects for injection. On each get() call it passes a
 * LocalRepository taken from the held provider into
 * BaseFragmentModule.provideHasLentaFilterInteractor.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.HasLentaFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideHasLentaFilterInteractorFactory implements Factory<HasLentaFilterInteractor> {
  /**
   * The same module object serves every get() call, and the factory never replaces it after
   * construction.
   */
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideHasLentaFilterInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HasLentaFilterInteractor get() {  
    HasLentaFilterInteractor result = module.provideHasLentaFilterInteractor(localRepositoryProvider.get());
    // Because of this check, get() either returns a non-null interactor or throws, so callers of
    // this factory need no null handling.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HasLentaFilterInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideHasLentaFilterInteractorFactory(module, localRepositoryProvider);
  }
}
