/*
 * Dagger factory for the bookmark repository: get() obtains the bookmark database and the mapper
 * factory from their providers, builds the repository through the module and throws if the module
 * returns null.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.MapperFactory;
import ru.vellavio.championat.data.championat.cache.BookmarkDB;
import ru.vellavio.championat.domain.repository.BookmarkRepository;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideBookmarkRepository(BookmarkDB, MapperFactory)}.
 *
 */
public final class DataModule_ProvideBookmarkRepositoryFactory
        implements Factory<BookmarkRepository> {
    private final DataModule module;
    /**
     * Supplies the BookmarkDB dependency; it is asked again on each get(), so sharing depends on
     * that provider's own scoping.
     */
    private final Provider<BookmarkDB> bookmarkDBProvider;
    private final Provider<MapperFactory> mapperFactoryProvider;

    public DataModule_ProvideBookmarkRepositoryFactory(
            DataModule module,
            Provider<BookmarkDB> bookmarkDBProvider,
            Provider<MapperFactory> mapperFactoryProvider) {
        assert module != null;
        this.module = module;
        assert bookmarkDBProvider != null;
        this.bookmarkDBProvider = bookmarkDBProvider;
        assert mapperFactoryProvider != null;
        this.mapperFactoryProvider = mapperFactoryProvider;
    }

    @Override
    public BookmarkRepository get() {
        // Both providers are called in argument order before the module method runs, so a failure
        // in either stops construction.
        BookmarkRepository provided =
                module.provideBookmarkRepository(
                        bookmarkDBProvider.get(), mapperFactoryProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<BookmarkRepository> create(
            DataModule module,
            Provider<BookmarkDB> bookmarkDBProvider,
            Provider<MapperFactory> mapperFactoryProvider) {
        // Static creator with the same argument order as the constructor.
        return new DataModule_ProvideBookmarkRepositoryFactory(
                module, bookmarkDBProvider, mapperFactoryProvider);
    }
}
