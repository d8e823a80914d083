/*
 * Supplies a GetStatPlayersInteractor to a Dagger graph. On every get() it resolves one
 * ChampionatRepository and passes it to provideGetStatPlayersInteractor. It throws a
 * NullPointerException if the module yields null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatPlayersInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetStatPlayersInteractorFactory implements Factory<GetStatPlayersInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetStatPlayersInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // These asserts guard the arguments only under -ea; in normal runs nulls are stored without a
    // check.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStatPlayersInteractor get() {  
    // The repository is fetched at call time, so this class never caches the repository or the
    // interactor.
    GetStatPlayersInteractor provided = module.provideGetStatPlayersInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, but typed as Factory for callers.
   */
  public static Factory<GetStatPlayersInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetStatPlayersInteractorFactory(module, repositoryProvider);
  }
}
