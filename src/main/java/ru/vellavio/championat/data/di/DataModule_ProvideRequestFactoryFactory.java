/*
 * Supplies the RequestFactory from DataModule by calling its no-argument method on every get, and
 * turns a null result into a NullPointerException.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.championat.RequestFactory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideRequestFactory()}.
 *
 */
public final class DataModule_ProvideRequestFactoryFactory
        implements Factory<RequestFactory> {
    private final DataModule module;

    public DataModule_ProvideRequestFactoryFactory(
            DataModule module) {
        // With assertions disabled, a null module is stored and fails later in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestFactory get() {
        // No result is kept here, so caching, if any, happens in the module.
        RequestFactory provided =
                module.provideRequestFactory();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<RequestFactory> create(
            DataModule module) {
        return new DataModule_ProvideRequestFactoryFactory(
                module);
    }
}
