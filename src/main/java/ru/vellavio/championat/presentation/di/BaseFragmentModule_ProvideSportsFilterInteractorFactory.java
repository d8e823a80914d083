/*
 * Builds a SportsFilterInteractor from a ChampionatRepository and a LocalRepository, each taken
 * from its provider, via BaseFragmentModule.provideSportsFilterInteractor. Both providers and the
 * module method are called afresh on every get().
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.filter.SportsFilterInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSportsFilterInteractorFactory implements Factory<SportsFilterInteractor> {
  private final BaseFragmentModule module;

  /**
   * Supplies the ChampionatRepository, which is the first argument to the module method.
   */
  private final Provider<ChampionatRepository> repositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSportsFilterInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // Effective only when assertions are enabled. Otherwise a null provider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public SportsFilterInteractor get() {  
    // Left-to-right evaluation fetches the ChampionatRepository before the LocalRepository.
    SportsFilterInteractor provided = module.provideSportsFilterInteractor(repositoryProvider.get(), localRepositoryProvider.get());
    // A null from the module becomes a NullPointerException here instead of reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, with the arguments in the same order.
   */
  public static Factory<SportsFilterInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSportsFilterInteractorFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
