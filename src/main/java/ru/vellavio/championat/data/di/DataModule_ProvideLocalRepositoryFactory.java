/*
 * Supplies the LocalRepository by giving DataModule a Context drawn from contextProvider. Both the
 * context and the module call happen on every get, with no result kept here, and a null repository
 * is turned into a NullPointerException instead of being injected.
 */
package ru.vellavio.championat.data.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideLocalRepository(Context)}.
 *
 */
public final class DataModule_ProvideLocalRepositoryFactory
        implements Factory<LocalRepository> {
    private final DataModule module;
    /**
     * Asked for a Context each time get runs, before the module builds the repository.
     */
    private final Provider<Context> contextProvider;

    public DataModule_ProvideLocalRepositoryFactory(
            DataModule module,
            Provider<Context> contextProvider) {
        // Checked only under enabled assertions; otherwise nulls fail later in get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalRepository get() {
        LocalRepository provided =
                module.provideLocalRepository(contextProvider.get());
        // Stops a null LocalRepository from reaching the interactors that are built around it.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<LocalRepository> create(
            DataModule module,
            Provider<Context> contextProvider) {
        return new DataModule_ProvideLocalRepositoryFactory(
                module, contextProvider);
    }
}
