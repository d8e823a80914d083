/*
 * Supplies the NetworkInfoManager through DomainModule, giving the module a Context from
 * contextProvider on each get. The factory keeps no result, so each get can return a new manager
 * if the module builds one, and a null from the module becomes a NullPointerException.
 */
package ru.vellavio.championat.domain.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.NetworkInfoManager;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DomainModule#provideNetworkInfoManager(Context)}.
 *
 */
public final class DomainModule_ProvideNetworkInfoManagerFactory
        implements Factory<NetworkInfoManager> {
    private final DomainModule module;
    /**
     * Queried on every get, before the module is called.
     */
    private final Provider<Context> contextProvider;

    public DomainModule_ProvideNetworkInfoManagerFactory(
            DomainModule module,
            Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // Only enforced when assertions are enabled; otherwise a null provider fails on the first
        // get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkInfoManager get() {
        NetworkInfoManager provided =
                module.provideNetworkInfoManager(contextProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<NetworkInfoManager> create(
            DomainModule module,
            Provider<Context> contextProvider) {
        return new DomainModule_ProvideNetworkInfoManagerFactory(
                module, contextProvider);
    }
}
