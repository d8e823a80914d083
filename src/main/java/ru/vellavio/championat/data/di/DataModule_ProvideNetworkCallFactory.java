/*
 * Supplies the NetworkCall from DataModule, calling the module on every get and refusing a null
 * result with a NullPointerException.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.auth.net.NetworkCall;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideNetworkCall()}.
 *
 */
public final class DataModule_ProvideNetworkCallFactory
        implements Factory<NetworkCall> {
    private final DataModule module;

    public DataModule_ProvideNetworkCallFactory(
            DataModule module) {
        // With assertions off, a null module is stored and fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public NetworkCall get() {
        NetworkCall provided =
                module.provideNetworkCall();
        // This factory keeps nothing between calls; the module method decides whether instances
        // are shared.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<NetworkCall> create(
            DataModule module) {
        return new DataModule_ProvideNetworkCallFactory(
                module);
    }
}
