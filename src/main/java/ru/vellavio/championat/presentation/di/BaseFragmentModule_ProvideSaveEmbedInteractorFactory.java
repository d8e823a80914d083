/*
 * Supplies a SaveEmbedInteractor to a Dagger graph. get() takes one ChampionatRepository from the
 * provider stored as countryRepositoryProvider and passes it to provideSaveEmbedInteractor,
 * throwing if that returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.SaveEmbedInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class BaseFragmentModule_ProvideSaveEmbedInteractorFactory implements Factory<SaveEmbedInteractor> {
  private final BaseFragmentModule module;
  /**
   * Despite its field name, this provider yields a ChampionatRepository, which is the only
   * argument given to the module method.
   */
  private final Provider<ChampionatRepository> countryRepositoryProvider;

  public BaseFragmentModule_ProvideSaveEmbedInteractorFactory(BaseFragmentModule module, Provider<ChampionatRepository> countryRepositoryProvider) {  
    // This check is active only under JVM assertions.
    assert module != null;
    this.module = module;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public SaveEmbedInteractor get() {  
    // The repository is fetched at call time, so each get() delegates afresh to the module.
    SaveEmbedInteractor provided = module.provideSaveEmbedInteractor(countryRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory and returns it as Factory.
   */
  public static Factory<SaveEmbedInteractor> create(BaseFragmentModule module, Provider<ChampionatRepository> countryRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSaveEmbedInteractorFactory(module, countryRepositoryProvider);
  }
}
