/*
 * Dagger factory for the comments data store: each get() fetches the comments API client and the
 * error handler, passes both to the module method and refuses a null result.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.data.comments.CommentsDataStore;
import ru.vellavio.championat.data.comments.net.ApiCommentsInterface;
import ru.vellavio.championat.data.common.exception.ApiErrorHandler;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideCommentsDataStoreOnline(ApiCommentsInterface, ApiErrorHandler)}.
 *
 */
public final class DataModule_ProvideCommentsDataStoreOnlineFactory
        implements Factory<CommentsDataStore> {
    private final DataModule module;
    /**
     * Yields whatever the comments API binding produces, so the store talks to the wrapper rather
     * than the raw Retrofit client.
     */
    private final Provider<ApiCommentsInterface> apiProvider;
    private final Provider<ApiErrorHandler> errorHandlerProvider;

    public DataModule_ProvideCommentsDataStoreOnlineFactory(
            DataModule module,
            Provider<ApiCommentsInterface> apiProvider,
            Provider<ApiErrorHandler> errorHandlerProvider) {
        // These checks depend on assertions being enabled and do nothing otherwise.
        assert module != null;
        this.module = module;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CommentsDataStore get() {
        // Both dependencies are fetched anew on each call, and a new store is returned each time
        // unless an outer scoped provider caches it.
        CommentsDataStore provided =
                module.provideCommentsDataStoreOnline(apiProvider.get(), errorHandlerProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static creator mirroring the constructor's parameters.
     */
    public static Factory<CommentsDataStore> create(
            DataModule module,
            Provider<ApiCommentsInterface> apiProvider,
            Provider<ApiErrorHandler> errorHandlerProvider) {
        return new DataModule_ProvideCommentsDataStoreOnlineFactory(
                module, apiProvider, errorHandlerProvider);
    }
}
