/*
 * Supplies an OlympicMatchesInteractor to a Dagger graph. Its single input is an
 * OlympicRepository, resolved on each get() and handed to provideOlympicMatchesInteractor. A null
 * result raises a NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMatchesInteractor;
import ru.vellavio.championat.domain.repository.OlympicRepository;

public final class BaseFragmentModule_ProvideOlympicMatchesInteractorFactory implements Factory<OlympicMatchesInteractor> {
  private final BaseFragmentModule module;
  /**
   * This factory depends on OlympicRepository, not ChampionatRepository, so a binding for
   * OlympicRepository must exist in the graph.
   */
  private final Provider<OlympicRepository> olympicRepositoryProvider;

  public BaseFragmentModule_ProvideOlympicMatchesInteractorFactory(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider) {  
    // These asserts only take effect when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert olympicRepositoryProvider != null;
    this.olympicRepositoryProvider = olympicRepositoryProvider;
  }

  @Override
  public OlympicMatchesInteractor get() {  
    // The provider is called at request time, and this class keeps no reference to the repository
    // it gets.
    OlympicMatchesInteractor provided = module.provideOlympicMatchesInteractor(olympicRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory through the Factory interface.
   */
  public static Factory<OlympicMatchesInteractor> create(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider) {  
    return new BaseFragmentModule_ProvideOlympicMatchesInteractorFactory(module, olympicRepositoryProvider);
  }
}
