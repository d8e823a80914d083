/*
 * Dagger factory for the comments API binding: each get() pulls the rating repository, local
 * repository and log level from their providers, passes them to the module method and rejects a
 * null result.
 */
package ru.vellavio.championat.data.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

import ru.vellavio.championat.data.comments.net.ApiCommentsInterface;
import ru.vellavio.championat.domain.repository.LocalRepository;
import ru.vellavio.championat.domain.repository.RamblerIdRepository;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link DataModule#provideApiCommentsInterface(RamblerIdRepository, LocalRepository, RestAdapter.LogLevel)}.
 */
public final class DataModule_ProvideApiCommentsInterfaceFactory
        implements Factory<ApiCommentsInterface> {
  /**
   * The module instance whose provideApiCommentsInterface is called on every get().
   */
  private final DataModule module;
  private final Provider<RamblerIdRepository> ramblerIdRepositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;
  private final Provider<RestAdapter.LogLevel> logLevelProvider;

  public DataModule_ProvideApiCommentsInterfaceFactory(
      DataModule module,
      Provider<RamblerIdRepository> ramblerIdRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RestAdapter.LogLevel> logLevelProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert ramblerIdRepositoryProvider != null;
    this.ramblerIdRepositoryProvider = ramblerIdRepositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
    assert logLevelProvider != null;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public ApiCommentsInterface get() {
    // The factory keeps no instance, so each call builds a fresh RestAdapter and wrapper; any
    // @AppScope caching must come from whatever wraps this factory.
    ApiCommentsInterface provided =
        module.provideApiCommentsInterface(
            ramblerIdRepositoryProvider.get(), localRepositoryProvider.get(), logLevelProvider.get());
    // Enforces the non-null contract of the binding, so a module bug fails here instead of at some
    // later use.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point for the component; it only forwards to the constructor.
   */
  public static Factory<ApiCommentsInterface> create(
      DataModule module,
      Provider<RamblerIdRepository> ramblerIdRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<RestAdapter.LogLevel> logLevelProvider) {
    return new DataModule_ProvideApiCommentsInterfaceFactory(
        module, ramblerIdRepositoryProvider, localRepositoryProvider, logLevelProvider);
  }
}
