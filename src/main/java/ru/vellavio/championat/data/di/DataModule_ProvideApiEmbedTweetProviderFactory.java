/*
 * Dagger factory that supplies ApiOembedProvider from DataModule.provideApiEmbedTweetProvider,
 * which takes no arguments, calling it afresh on each get().
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.oembed.ApiOembedProvider;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideApiEmbedTweetProvider()}.
 *
 */
public final class DataModule_ProvideApiEmbedTweetProviderFactory
        implements Factory<ApiOembedProvider> {
    private final DataModule module;

    public DataModule_ProvideApiEmbedTweetProviderFactory(
            DataModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ApiOembedProvider get() {
        ApiOembedProvider provided =
                module.provideApiEmbedTweetProvider();
        // The module method is not marked Nullable, so a null result is rejected with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ApiOembedProvider> create(
            DataModule module) {
        return new DataModule_ProvideApiEmbedTweetProviderFactory(
                module);
    }
}
