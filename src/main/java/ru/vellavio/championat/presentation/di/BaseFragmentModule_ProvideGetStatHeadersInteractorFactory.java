/*
 * Supplies a GetStatHeadersInteractor to a Dagger graph. It takes a single ChampionatRepository
 * from its provider on each get() and passes it to provideGetStatHeadersInteractor, turning a null
 * result into a NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatHeadersInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideGetStatHeadersInteractorFactory implements Factory<GetStatHeadersInteractor> {
  private final BaseFragmentModule module;
  private final Provider<ChampionatRepository> repositoryProvider;

  public BaseFragmentModule_ProvideGetStatHeadersInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    // These checks are effective only with assertions enabled; otherwise a null slips through
    // until get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetStatHeadersInteractor get() {  
    // The repository is resolved lazily per call, not once at construction.
    GetStatHeadersInteractor provided = module.provideGetStatHeadersInteractor(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory and returns it as the Factory interface.
   */
  public static Factory<GetStatHeadersInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider) {  
    return new BaseFragmentModule_ProvideGetStatHeadersInteractorFactory(module, repositoryProvider);
  }
}
