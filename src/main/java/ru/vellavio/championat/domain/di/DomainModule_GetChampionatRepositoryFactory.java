/*
 * Produces the main repository by calling DomainModule.getChampionatRepository with values pulled
 * from five injected providers. The constructor keeps the module and each provider, and create is
 * a static shorthand for the constructor. Every get call asks each provider for a fresh value and
 * invokes the module method again, so this class caches nothing itself.
 */
package ru.vellavio.championat.domain.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.RequestFactory;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.domain.repository.ChampionatRepository;

public final class DomainModule_GetChampionatRepositoryFactory implements Factory<ChampionatRepository> {
  private final DomainModule module;
  /**
   * Both store providers have the same type, so only the field names and constructor positions
   * keep offline and online apart.
   */
  private final Provider<ChampionatDataStore> championatDataStoreOfflineProvider;
  private final Provider<ChampionatDataStore> championatDataStoreOnlineProvider;
  private final Provider<MapperFactory> mapperFactoryProvider;
  private final Provider<RequestFactory> requestFactoryProvider;
  private final Provider<CacheTime> cacheTimeProvider;

  public DomainModule_GetChampionatRepositoryFactory(
      DomainModule module,
      Provider<ChampionatDataStore> championatDataStoreOfflineProvider,
      Provider<ChampionatDataStore> championatDataStoreOnlineProvider,
      Provider<MapperFactory> mapperFactoryProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<CacheTime> cacheTimeProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and surfaces later in get as a NullPointerException.
    assert module != null;
    this.module = module;
    assert championatDataStoreOfflineProvider != null;
    this.championatDataStoreOfflineProvider = championatDataStoreOfflineProvider;
    assert championatDataStoreOnlineProvider != null;
    this.championatDataStoreOnlineProvider = championatDataStoreOnlineProvider;
    assert mapperFactoryProvider != null;
    this.mapperFactoryProvider = mapperFactoryProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert cacheTimeProvider != null;
    this.cacheTimeProvider = cacheTimeProvider;
  }

  @Override
  public ChampionatRepository get() {  
    // Offline is passed before online to match the module method's parameter order; reversing them
    // would still compile.
    ChampionatRepository provided = module.getChampionatRepository(championatDataStoreOfflineProvider.get(), championatDataStoreOnlineProvider.get(), mapperFactoryProvider.get(), requestFactoryProvider.get(), cacheTimeProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException with an explanatory message instead of reaching dependents.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChampionatRepository> create(
      DomainModule module,
      Provider<ChampionatDataStore> championatDataStoreOfflineProvider,
      Provider<ChampionatDataStore> championatDataStoreOnlineProvider,
      Provider<MapperFactory> mapperFactoryProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<CacheTime> cacheTimeProvider) {  
    return new DomainModule_GetChampionatRepositoryFactory(module, championatDataStoreOfflineProvider, championatDataStoreOnlineProvider, mapperFactoryProvider, requestFactoryProvider, cacheTimeProvider);
  }
}
