/*
 * Dagger factory for the "ONLINE" ChampionatDataStore binding: get() resolves the championat API
 * client, the oEmbed facade, the error handler and the cache writer, then calls the module method
 * and rejects null. Its result differs from the offline factory's only through the module method
 * it calls; both produce the same declared type.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.championat.ChampionatDataStore;
import ru.vellavio.championat.data.championat.net.ApiChampionatInterface;
import ru.vellavio.championat.data.championat.net.ChampionatCacheWriter;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;
import ru.vellavio.championat.data.oembed.ApiOembed;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideChampionatDataStoreOnline(ApiChampionatInterface, ApiOembed, ApiErrorHandler, ChampionatCacheWriter)}.
 *
 */
public final class DataModule_ProvideChampionatDataStoreOnlineFactory
        implements Factory<ChampionatDataStore> {
    private final DataModule module;
    private final Provider<ApiChampionatInterface> apiProvider;
    private final Provider<ApiOembed> apiOembedProvider;
    private final Provider<ApiErrorHandler> errorHandlerProvider;
    /**
     * Resolves to the same object as the ChampionatCacheDB binding, because the module returns the
     * database itself as its writer.
     */
    private final Provider<ChampionatCacheWriter> cacheWriterProvider;

    public DataModule_ProvideChampionatDataStoreOnlineFactory(
            DataModule module,
            Provider<ApiChampionatInterface> apiProvider,
            Provider<ApiOembed> apiOembedProvider,
            Provider<ApiErrorHandler> errorHandlerProvider,
            Provider<ChampionatCacheWriter> cacheWriterProvider) {
        // Assertions guard each field only when enabled at runtime; the field order matches the
        // constructor parameters.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert apiOembedProvider != null;
        this.apiOembedProvider = apiOembedProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert cacheWriterProvider != null;
        this.cacheWriterProvider = cacheWriterProvider;
    }

    @Override
    public ChampionatDataStore get() {
        // Four providers are called per get() in parameter order; the factory keeps no result, so
        // repeated calls yield new stores unless it is wrapped in a scoped provider.
        ChampionatDataStore provided =
                module.provideChampionatDataStoreOnline(
                        apiProvider.get(),
                        apiOembedProvider.get(),
                        errorHandlerProvider.get(),
                        cacheWriterProvider.get());
        // A null from the module is reported at once with a clear message instead of spreading
        // into the data layer.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that only forwards its four providers and the module to the constructor.
     */
    public static Factory<ChampionatDataStore> create(
            DataModule module,
            Provider<ApiChampionatInterface> apiProvider,
            Provider<ApiOembed> apiOembedProvider,
            Provider<ApiErrorHandler> errorHandlerProvider,
            Provider<ChampionatCacheWriter> cacheWriterProvider) {
        return new DataModule_ProvideChampionatDataStoreOnlineFactory(
                module, apiProvider, apiOembedProvider, errorHandlerProvider, cacheWriterProvider);
    }
}
