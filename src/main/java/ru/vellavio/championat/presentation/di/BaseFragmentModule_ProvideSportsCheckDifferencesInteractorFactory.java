/*
 * Obtains a SportsCheckDifferencesInteractor by giving the LocalRepository from its provider to
 * BaseFragmentModule.provideSportsCheckDifferencesInteractor. No result is cached, so each get()
 * builds through the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.filter.SportsCheckDifferencesInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSportsCheckDifferencesInteractorFactory implements Factory<SportsCheckDifferencesInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSportsCheckDifferencesInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These checks only run with assertions enabled. Without them a null slips through to get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public SportsCheckDifferencesInteractor get() {  
    SportsCheckDifferencesInteractor provided = module.provideSportsCheckDifferencesInteractor(localRepositoryProvider.get());
    // Rejects a null module result with a NullPointerException carrying a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SportsCheckDifferencesInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSportsCheckDifferencesInteractorFactory(module, localRepositoryProvider);
  }
}
