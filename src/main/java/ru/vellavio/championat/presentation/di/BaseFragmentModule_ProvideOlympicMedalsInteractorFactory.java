/*
 * Supplies an OlympicMedalsInteractor to a Dagger graph by resolving an OlympicRepository on every
 * get() and delegating construction to provideOlympicMedalsInteractor. A null result is rejected
 * with a NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMedalsInteractor;
import ru.vellavio.championat.domain.repository.OlympicRepository;

public final class BaseFragmentModule_ProvideOlympicMedalsInteractorFactory implements Factory<OlympicMedalsInteractor> {
  private final BaseFragmentModule module;
  /**
   * This is the sole dependency, the same repository type the olympic matches factory uses.
   */
  private final Provider<OlympicRepository> olympicRepositoryProvider;

  public BaseFragmentModule_ProvideOlympicMedalsInteractorFactory(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider) {  
    // The null checks here are skipped entirely when assertions are disabled.
    assert module != null;
    this.module = module;
    assert olympicRepositoryProvider != null;
    this.olympicRepositoryProvider = olympicRepositoryProvider;
  }

  @Override
  public OlympicMedalsInteractor get() {  
    // The repository is resolved lazily on each call; this class never stores the interactor.
    OlympicMedalsInteractor provided = module.provideOlympicMedalsInteractor(olympicRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path that mirrors the constructor.
   */
  public static Factory<OlympicMedalsInteractor> create(BaseFragmentModule module, Provider<OlympicRepository> olympicRepositoryProvider) {  
    return new BaseFragmentModule_ProvideOlympicMedalsInteractorFactory(module, olympicRepositoryProvider);
  }
}
