/*
 * Adapts one BaseFragmentModule provider method to Dagger's Factory interface. The constructor or
 * create stores the module and two repository providers. Each get call resolves both providers and
 * passes the results to the module, which builds the interactor.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetLentaSportFilterInteractor;
import ru.vellavio.championat.domain.repository.ChampionatRepository;
import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * A {@link Factory Dagger factory} that provides instances of {@link ru.vellavio.championat.domain.interactor.lenta.GetLentaSportFilterInteractor}
 * using the {@linkplain BaseFragmentModule#provideGetLentaSportFilterInteractorEx(ru.vellavio.championat.domain.repository.ChampionatRepository, ru.vellavio.championat.domain.repository.LocalRepository)
 * provides} method on a specific instance of {@link BaseFragmentModule}.
 */
public final class BaseFragmentModule_ProvideGetLentaSportFilterInteractorExFactory
    implements Factory<GetLentaSportFilterInteractor> {
  /**
   * Module whose provider method builds the interactor on each get call.
   */
  private final BaseFragmentModule module;
  /**
   * Supplies the ChampionatRepository argument; it is asked once per get call.
   */
  private final Provider<ChampionatRepository> repositoryProvider;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetLentaSportFilterInteractorExFactory(
      BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override public GetLentaSportFilterInteractor get() {
    // Nothing is cached here, so whether calls share one interactor depends on the module and the
    // providers. The remote repository is resolved before the local one.
    GetLentaSportFilterInteractor provided = module.provideGetLentaSportFilterInteractorEx(repositoryProvider.get(), localRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<GetLentaSportFilterInteractor> create(
      BaseFragmentModule module, Provider<ChampionatRepository> repositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new BaseFragmentModule_ProvideGetLentaSportFilterInteractorExFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
