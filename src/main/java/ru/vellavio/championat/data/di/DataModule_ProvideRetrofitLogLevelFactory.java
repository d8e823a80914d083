/*
 * Supplies the Retrofit log level from DataModule on each get, throwing a NullPointerException
 * when the module returns null; RestAdapter.LogLevel is the type the oEmbed provider factories
 * take through their logLevelProvider.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import retrofit.RestAdapter;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideRetrofitLogLevel()}.
 *
 */
public final class DataModule_ProvideRetrofitLogLevelFactory
        implements Factory<RestAdapter.LogLevel> {
    private final DataModule module;

    public DataModule_ProvideRetrofitLogLevelFactory(
            DataModule module) {
        // With assertions off, a null module only fails once get runs.
        assert module != null;
        this.module = module;
    }

    @Override
    public RestAdapter.LogLevel get() {
        RestAdapter.LogLevel provided =
                module.provideRetrofitLogLevel();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RestAdapter.LogLevel> create(
            DataModule module) {
        return new DataModule_ProvideRetrofitLogLevelFactory(
                module);
    }
}
