/*
 * Supplies the YouTube embed provider through DataModule's YouTube provider method, passing a log
 * level taken from logLevelProvider. It has the same shape as the Instagram factory, with only the
 * module method differing, so both results share the ApiOembedProvider type and only the binding
 * tells them apart.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

import ru.vellavio.championat.data.oembed.ApiOembedProvider;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideApiOembedYouTubeProvider(RestAdapter.LogLevel)}.
 *
 */
public final class DataModule_ProvideApiOembedYouTubeProviderFactory
        implements Factory<ApiOembedProvider> {
    private final DataModule module;
    private final Provider<RestAdapter.LogLevel> logLevelProvider;

    public DataModule_ProvideApiOembedYouTubeProviderFactory(
            DataModule module,
            Provider<RestAdapter.LogLevel> logLevelProvider) {
        assert module != null;
        this.module = module;
        assert logLevelProvider != null;
        // With assertions disabled, a null logLevelProvider gets through and fails on the first
        // get instead.
        this.logLevelProvider = logLevelProvider;
    }

    @Override
    public ApiOembedProvider get() {
        // The level is fetched before the module is called, so an exception from logLevelProvider
        // stops get before any provider is built.
        ApiOembedProvider provided =
                module.provideApiOembedYouTubeProvider(logLevelProvider.get());
        // The module's result is checked before it is handed out.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ApiOembedProvider> create(
            DataModule module,
            Provider<RestAdapter.LogLevel> logLevelProvider) {
        return new DataModule_ProvideApiOembedYouTubeProviderFactory(
                module, logLevelProvider);
    }
}
