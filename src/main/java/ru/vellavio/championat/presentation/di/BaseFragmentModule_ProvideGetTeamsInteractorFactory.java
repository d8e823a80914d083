/*
 * Supplies GetTeamsInteractor instances by taking a ChampionatRepository and a LocalRepository
 * from their Providers and passing both to BaseFragmentModule.provideGetTeamsInteractor. Nothing
 * is cached: each get call resolves both providers and calls the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetTeamsInteractorFactory implements Factory<GetTeamsInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetTeamsInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    // Assertions are checked only when the JVM enables them, so with them off a null module or
    // provider is accepted here.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetTeamsInteractor get() {  
    // The remote repository provider is resolved before the local one, which matches the module
    // method's parameter order.
    GetTeamsInteractor provided = module.provideGetTeamsInteractor(repositoryProvider.get(), localRepositoryProvider.get());
    // The module method is not Nullable, so a null result fails here instead of reaching the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static entry point that only wraps the constructor and returns the Factory interface type.
   */
  public static Factory<GetTeamsInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetTeamsInteractorFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
