/*
 * Dagger factory for the "OFFLINE" ChampionatDataStore binding: each get() collects the cache
 * database, bookmark database and CacheTime from their providers, hands them to the module method
 * and rejects a null store.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.CacheTime;
import ru.vellavio.championat.data.championat.cache.ChampionatCacheDB;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideChampionatDataStoreOffline(ChampionatCacheDB, BookmarkDB, CacheTime)}.
 *
 */
public final class DataModule_ProvideChampionatDataStoreOfflineFactory
        implements Factory<ChampionatDataStore> {
    private final DataModule module;
    /**
     * Supplies the ChampionatCacheDB; the online store's cache writer resolves to the same scoped
     * object only if both sides go through a scoped provider.
     */
    private final Provider<ChampionatCacheDB> dbProvider;
    private final Provider<BookmarkDB> bookmarkDBProvider;
    private final Provider<CacheTime> cacheTimeProvider;

    public DataModule_ProvideChampionatDataStoreOfflineFactory(
            DataModule module,
            Provider<ChampionatCacheDB> dbProvider,
            Provider<BookmarkDB> bookmarkDBProvider,
            Provider<CacheTime> cacheTimeProvider) {
        // The asserts guard construction only when assertions are enabled; with them off, a null
        // provider surfaces as a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert bookmarkDBProvider != null;
        this.bookmarkDBProvider = bookmarkDBProvider;
        assert cacheTimeProvider != null;
        this.cacheTimeProvider = cacheTimeProvider;
    }

    @Override
    public ChampionatDataStore get() {
        // Arguments are fetched in order (cache, bookmarks, cache time) on every call, and a fresh
        // store is built each time.
        ChampionatDataStore provided =
                module.provideChampionatDataStoreOffline(
                        dbProvider.get(), bookmarkDBProvider.get(), cacheTimeProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChampionatDataStore> create(
            DataModule module,
            Provider<ChampionatCacheDB> dbProvider,
            Provider<BookmarkDB> bookmarkDBProvider,
            Provider<CacheTime> cacheTimeProvider) {
        // Static creator taking the same three providers as the constructor.
        return new DataModule_ProvideChampionatDataStoreOfflineFactory(
                module, dbProvider, bookmarkDBProvider, cacheTimeProvider);
    }
}
