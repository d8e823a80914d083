/*
 * Dagger factory that supplies ApiChampionatInterface by passing the Retrofit log level from its
 * provider to DataModule.provideApiChampionatInterface. Each get() reads the log level and calls
 * the module method again; no result is kept here.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

import ru.vellavio.championat.data.championat.net.ApiChampionatInterface;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideApiChampionatInterface(RestAdapter.LogLevel)}.
 *
 */
public final class DataModule_ProvideApiChampionatInterfaceFactory
        implements Factory<ApiChampionatInterface> {
    private final DataModule module;
    private final Provider<RestAdapter.LogLevel> logLevelProvider;

    public DataModule_ProvideApiChampionatInterfaceFactory(
            DataModule module,
            Provider<RestAdapter.LogLevel> logLevelProvider) {
        // Checked only when assertions are enabled; otherwise a null fails later in get().
        assert module != null;
        this.module = module;
        assert logLevelProvider != null;
        this.logLevelProvider = logLevelProvider;
    }

    @Override
    public ApiChampionatInterface get() {
        ApiChampionatInterface provided =
                module.provideApiChampionatInterface(logLevelProvider.get());
        // The module method is not marked Nullable, so a null result is rejected with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that does the same as the constructor, asserts included.
     */
    public static Factory<ApiChampionatInterface> create(
            DataModule module,
            Provider<RestAdapter.LogLevel> logLevelProvider) {
        return new DataModule_ProvideApiChampionatInterfaceFactory(
                module, logLevelProvider);
    }
}
