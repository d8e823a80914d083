/*
 * Provides a SetLentaItemReadInteractor by passing the LocalRepository from its provider to
 * BaseFragmentModule.provideSetLentaItemReadInteractor. It does both again on every get().
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.SetLentaItemReadInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSetLentaItemReadInteractorFactory implements Factory<SetLentaItemReadInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSetLentaItemReadInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Enforced only when assertions are enabled. Otherwise a null provider fails later, in get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public SetLentaItemReadInteractor get() {  
    SetLentaItemReadInteractor provided = module.provideSetLentaItemReadInteractor(localRepositoryProvider.get());
    // A null from the module method becomes a NullPointerException rather than an injected null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SetLentaItemReadInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSetLentaItemReadInteractorFactory(module, localRepositoryProvider);
  }
}
