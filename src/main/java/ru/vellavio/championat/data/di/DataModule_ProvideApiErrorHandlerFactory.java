/*
 * Dagger factory that supplies ApiErrorHandler from DataModule.provideApiErrorHandler, calling
 * that method afresh on each get().
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.common.exception.ApiErrorHandler;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideApiErrorHandler()}.
 *
 */
public final class DataModule_ProvideApiErrorHandlerFactory
        implements Factory<ApiErrorHandler> {
    private final DataModule module;

    public DataModule_ProvideApiErrorHandlerFactory(
            DataModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ApiErrorHandler get() {
        ApiErrorHandler provided =
                module.provideApiErrorHandler();
        // The module method is not marked Nullable, so a null result is rejected with a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ApiErrorHandler> create(
            DataModule module) {
        return new DataModule_ProvideApiErrorHandlerFactory(
                module);
    }
}
