/*
 * Dagger factory that builds a ChampionatCacheWriter by passing the database from its provider to
 * DataModule.cacheWriter. Each get() asks the provider again and calls the module method again;
 * nothing is kept here.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;
import ru.vellavio.championat.data.championat.net.ChampionatCacheWriter;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#cacheWriter(ChampionatCacheDB)}.
 *
 */
public final class DataModule_CacheWriterFactory
        implements Factory<ChampionatCacheWriter> {
    private final DataModule module;
    private final Provider<ChampionatCacheDB> dbProvider;

    public DataModule_CacheWriterFactory(
            DataModule module,
            Provider<ChampionatCacheDB> dbProvider) {
        // These asserts run only with assertions enabled; otherwise a null is stored and fails
        // later in get().
        assert module != null;
        this.module = module;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    @Override
    public ChampionatCacheWriter get() {
        ChampionatCacheWriter provided =
                module.cacheWriter(dbProvider.get());
        // A null from the module becomes a NullPointerException here instead of entering the
        // object graph.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChampionatCacheWriter> create(
            DataModule module,
            Provider<ChampionatCacheDB> dbProvider) {
        return new DataModule_CacheWriterFactory(
                module, dbProvider);
    }
}
