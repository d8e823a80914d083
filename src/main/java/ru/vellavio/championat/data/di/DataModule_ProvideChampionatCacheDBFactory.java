/*
 * Dagger factory for the cache database: get() pulls a Context and a CacheTime, asks the module to
 * build a ChampionatCacheDB and rejects null.
 */
package ru.vellavio.championat.data.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideChampionatCacheDB(Context, CacheTime)}.
 *
 */
public final class DataModule_ProvideChampionatCacheDBFactory
        implements Factory<ChampionatCacheDB> {
    private final DataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CacheTime> cacheTimeProvider;

    public DataModule_ProvideChampionatCacheDBFactory(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<CacheTime> cacheTimeProvider) {
        // These checks are skipped unless assertions are enabled, so they cannot be relied on in
        // normal runs.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert cacheTimeProvider != null;
        this.cacheTimeProvider = cacheTimeProvider;
    }

    @Override
    public ChampionatCacheDB get() {
        // Nothing is cached here; the single shared cache instance behind both
        // ChampionatCacheWriter and the offline store depends on the component scoping this
        // factory.
        ChampionatCacheDB provided =
                module.provideChampionatCacheDB(
                        contextProvider.get(), cacheTimeProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Forwards straight to the constructor.
     */
    public static Factory<ChampionatCacheDB> create(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<CacheTime> cacheTimeProvider) {
        return new DataModule_ProvideChampionatCacheDBFactory(
                module, contextProvider, cacheTimeProvider);
    }
}
