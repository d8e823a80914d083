/*
 * Supplies a GetTourInteractor to a Dagger graph by resolving a ChampionatRepository on each get()
 * and passing it to the module's provideGetTourInteractor. A null return is turned into a
 * NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetTourInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetTourInteractorFactory implements Factory<GetTourInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetTourInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // These checks are active only with assertions enabled at runtime.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTourInteractor get() {  
    // The repository is requested inside get(), so any failure in its provider surfaces here
    // rather than at construction.
    GetTourInteractor provided = module.provideGetTourInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor, typed as Factory.
   */
  public static Factory<GetTourInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetTourInteractorFactory(module, repositoryProvider);
  }
}
