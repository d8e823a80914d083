/*
 * Supplies a GetMatchSportFilterInteractor to a Dagger graph. The class and the module method
 * carry a "GetSports" name, but the type they produce is GetMatchSportFilterInteractor. get()
 * resolves a ChampionatRepository and a LocalRepository and hands them to
 * provideGetSportsInteractor, rejecting a null result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.match.GetMatchSportFilterInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * Search for this factory by GetMatchSportFilterInteractor, the type it implements Factory for,
 * rather than by the Sports name it carries.
 */
public final class BaseFragmentModule_ProvideGetSportsInteractorFactory implements Factory<GetMatchSportFilterInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<LocalRepository> inmemoryLocalRepositoryProvider;

  public BaseFragmentModule_ProvideGetSportsInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    // Null checks here depend on JVM assertions being on.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert inmemoryLocalRepositoryProvider != null;
    this.inmemoryLocalRepositoryProvider = inmemoryLocalRepositoryProvider;
  }

  @Override
  public GetMatchSportFilterInteractor get() {  
    // The repository providers are queried in argument order on each call; no value is kept
    // between calls.
    GetMatchSportFilterInteractor provided = module.provideGetSportsInteractor(repositoryProvider.get(), inmemoryLocalRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface.
   */
  public static Factory<GetMatchSportFilterInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetSportsInteractorFactory(module, repositoryProvider, inmemoryLocalRepositoryProvider);
  }
}
