/*
 * Supplies a GetStatMatchInteractor to a Dagger graph by resolving one ChampionatRepository per
 * get() call and delegating to the module's provideGetStatMatchInteractor. A null interactor
 * causes a NullPointerException rather than a null return.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatMatchInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetStatMatchInteractorFactory implements Factory<GetStatMatchInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetStatMatchInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // Argument checks exist only when assertions are turned on in the JVM.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStatMatchInteractor get() {  
    // The provider is queried each time get() runs, so no repository reference is held by this
    // factory.
    GetStatMatchInteractor provided = module.provideGetStatMatchInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor, returned through the Factory interface.
   */
  public static Factory<GetStatMatchInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetStatMatchInteractorFactory(module, repositoryProvider);
  }
}
