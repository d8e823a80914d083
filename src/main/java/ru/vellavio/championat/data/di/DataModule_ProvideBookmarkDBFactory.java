/*
 * Dagger factory for the bookmark database: each get() reads a Context and a CacheTime from their
 * providers, calls the module method and refuses a null result.
 */
package ru.vellavio.championat.data.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.data.championat.cache.CacheTime;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideBookmarkDB(Context, CacheTime)}.
 *
 */
public final class DataModule_ProvideBookmarkDBFactory
        implements Factory<BookmarkDB> {
    private final DataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CacheTime> cacheTimeProvider;

    public DataModule_ProvideBookmarkDBFactory(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<CacheTime> cacheTimeProvider) {
        // Null checks here hold only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert cacheTimeProvider != null;
        this.cacheTimeProvider = cacheTimeProvider;
    }

    @Override
    public BookmarkDB get() {
        // Providers are read on every call and nothing is stored, so repeated get() calls open new
        // BookmarkDB objects unless the caller scopes this factory.
        BookmarkDB provided =
                module.provideBookmarkDB(
                        contextProvider.get(), cacheTimeProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<BookmarkDB> create(
            DataModule module,
            Provider<Context> contextProvider,
            Provider<CacheTime> cacheTimeProvider) {
        // Plain forwarding constructor wrapper used when the component is assembled.
        return new DataModule_ProvideBookmarkDBFactory(
                module, contextProvider, cacheTimeProvider);
    }
}
