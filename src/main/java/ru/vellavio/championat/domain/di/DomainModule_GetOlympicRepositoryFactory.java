/*
 * Produces the olympic repository by calling DomainModule.getOlympicRepository with the online
 * data store taken from its provider on each get call. Null arguments are caught by the asserts
 * only when assertions are enabled. A null repository from the module is rejected with a
 * NullPointerException, and create wraps the constructor.
 */
package ru.vellavio.championat.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.domain.repository.OlympicRepository;

public final class DomainModule_GetOlympicRepositoryFactory implements Factory<OlympicRepository> {
  private final DomainModule module;
  private final Provider<ChampionatDataStore> championatDataStoreOnlineProvider;

  public DomainModule_GetOlympicRepositoryFactory(
      DomainModule module,
      Provider<ChampionatDataStore> championatDataStoreOnlineProvider) {
    assert module != null;
    this.module = module;
    assert championatDataStoreOnlineProvider != null;
    this.championatDataStoreOnlineProvider = championatDataStoreOnlineProvider;
  }

  @Override
  public OlympicRepository get() {  
    OlympicRepository provided = module.getOlympicRepository(championatDataStoreOnlineProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OlympicRepository> create(
      DomainModule module,
      Provider<ChampionatDataStore> championatDataStoreOnlineProvider) {  
    return new DomainModule_GetOlympicRepositoryFactory(module, championatDataStoreOnlineProvider);
  }
}
