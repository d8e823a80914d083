/*
 * Hands out the CommentsMapperFactory made by DataModule, calling the module's no-argument method
 * on every get and refusing a null result with a NullPointerException.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.comments.CommentsMapperFactory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideCommentsMapperFactory()}.
 *
 */
public final class DataModule_ProvideCommentsMapperFactoryFactory
        implements Factory<CommentsMapperFactory> {
    private final DataModule module;

    public DataModule_ProvideCommentsMapperFactoryFactory(
            DataModule module) {
        // A null module passes silently when assertions are off and then fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public CommentsMapperFactory get() {
        CommentsMapperFactory provided =
                module.provideCommentsMapperFactory();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CommentsMapperFactory> create(
            DataModule module) {
        return new DataModule_ProvideCommentsMapperFactoryFactory(
                module);
    }
}
