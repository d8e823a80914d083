/*
 * Supplies DataModule's MapperFactory, calling the module's no-argument method on each get and
 * throwing a NullPointerException when that method returns null.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import ru.vellavio.championat.data.championat.MapperFactory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link DataModule#provideMapperFactory()}.
 *
 */
public final class DataModule_ProvideMapperFactoryFactory
        implements Factory<MapperFactory> {
    private final DataModule module;

    public DataModule_ProvideMapperFactoryFactory(
            DataModule module) {
        // Active only with assertions enabled; otherwise a null module fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public MapperFactory get() {
        MapperFactory provided =
                module.provideMapperFactory();
        // The message names the rule being broken: the module's method is not marked as allowed to
        // return null.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MapperFactory> create(
            DataModule module) {
        return new DataModule_ProvideMapperFactoryFactory(
                module);
    }
}
