/*
 * Supplies a GetStatTableInteractor to a Dagger graph. It feeds one ChampionatRepository, resolved
 * freshly from its provider on each get(), into provideGetStatTableInteractor. A null result is
 * refused with a NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatTableInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetStatTableInteractorFactory implements Factory<GetStatTableInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetStatTableInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // These checks run only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStatTableInteractor get() {  
    // The dependency is pulled from the provider inside get(), so construction of this factory
    // never touches the repository.
    GetStatTableInteractor provided = module.provideGetStatTableInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static construction path returning the Factory interface type.
   */
  public static Factory<GetStatTableInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetStatTableInteractorFactory(module, repositoryProvider);
  }
}
