/*
 * Adapts one BaseFragmentModule provider method to Dagger's Factory interface. Each get call
 * resolves the local repository provider and passes the result to the module, which builds the
 * interactor.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

/**
 * A {@link Factory Dagger factory} that provides instances of {@link ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor}
 * using the {@linkplain BaseFragmentModule#provideHasMyFeedFilterInteractor(ru.vellavio.championat.domain.repository.LocalRepository)
 * provides} method on a specific instance of {@link BaseFragmentModule}.
 */
public final class BaseFragmentModule_ProvideHasMyFeedFilterInteractorFactory
    implements Factory<HasMyFeedFilterInteractor> {
  /**
   * Module whose provider method builds the interactor on each get call.
   */
  private final BaseFragmentModule module;
  /**
   * Supplies the LocalRepository argument; it is asked once per get call.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideHasMyFeedFilterInteractorFactory(
      BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and fails
    // inside get.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override public HasMyFeedFilterInteractor get() {
    // Nothing is cached here, so sharing an instance depends on the module and provider.
    HasMyFeedFilterInteractor provided = module.provideHasMyFeedFilterInteractor(localRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<HasMyFeedFilterInteractor> create(
      BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {
    return new BaseFragmentModule_ProvideHasMyFeedFilterInteractorFactory(module, localRepositoryProvider);
  }
}
