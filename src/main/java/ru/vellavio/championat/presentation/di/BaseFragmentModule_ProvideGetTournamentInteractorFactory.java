/*
 * Supplies a GetTournamentInteractor when asked. get() takes one ChampionatRepository and one
 * LocalRepository from the stored providers, passes them to
 * BaseFragmentModule.provideGetTournamentInteractor and refuses a null result. The module and both
 * providers are fixed when the factory is built through create() or the constructor, and get() may
 * then be called any number of times.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetTournamentInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetTournamentInteractorFactory implements Factory<GetTournamentInteractor> {
  private final BaseFragmentModule module;

  private final Provider<ChampionatRepository> championatRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetTournamentInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored without complaint and later fails as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert championatRepositoryProvider != null;
    this.championatRepositoryProvider = championatRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetTournamentInteractor get() {  
    // Java evaluates the arguments left to right, so the championat repository is fetched before
    // the local one. If that first get() throws, the local provider is never called.
    GetTournamentInteractor result = module.provideGetTournamentInteractor(championatRepositoryProvider.get(), localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetTournamentInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> championatRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetTournamentInteractorFactory(module, championatRepositoryProvider, localRepositoryProvider);
  }
}
