/*
 * Supplies a GetMyFeedMatchesInteractor to a Dagger graph. It stores a BaseFragmentModule with
 * providers for ChampionatRepository and LocalRepository. Each get() resolves both providers and
 * delegates to provideGetMyFeedMatchesInteractor. It has the same shape as the matches factory but
 * binds a separate interactor type.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetMyFeedMatchesInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetMyFeedMatchesInteractorFactory implements Factory<GetMyFeedMatchesInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<LocalRepository> inmemoryLocalRepositoryProvider;

  public BaseFragmentModule_ProvideGetMyFeedMatchesInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    // The assert statements vanish when assertions are off, so constructor arguments are then
    // stored without any check.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert inmemoryLocalRepositoryProvider != null;
    this.inmemoryLocalRepositoryProvider = inmemoryLocalRepositoryProvider;
  }

  @Override
  public GetMyFeedMatchesInteractor get() {  
    // The dependencies are resolved per call, in argument order: remote repository first, then the
    // local one.
    GetMyFeedMatchesInteractor provided = module.provideGetMyFeedMatchesInteractor(repositoryProvider.get(), inmemoryLocalRepositoryProvider.get());
    // A null from the module is not allowed to leak out as the binding's value; get() throws
    // before returning.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the factory through its interface so callers can treat it like any other Provider.
   */
  public static Factory<GetMyFeedMatchesInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> inmemoryLocalRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetMyFeedMatchesInteractorFactory(module, repositoryProvider, inmemoryLocalRepositoryProvider);
  }
}
