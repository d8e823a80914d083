/*
 * Produces HasMyFeedFilterInteractor for the dependency graph by delegating to
 * BasePresentationModule.provideHasMyFeedFilterInteractor with a LocalRepository obtained from its
 * provider. create() is the static entry point; each get() repeats the module call and caches
 * nothing.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideHasMyFeedFilterInteractorFactory implements Factory<HasMyFeedFilterInteractor> {
  private final BasePresentationModule module;
  private final Provider<LocalRepository> localRepositoryProvider;
  
  public BasePresentationModule_ProvideHasMyFeedFilterInteractorFactory(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }
  
  @Override
  public HasMyFeedFilterInteractor get() {  
    // The repository is requested from its provider on every call, so whether the same
    // LocalRepository is reused depends on that provider's scope.
    HasMyFeedFilterInteractor provided = module.provideHasMyFeedFilterInteractor(localRepositoryProvider.get());
    // Rejects null because the module method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<HasMyFeedFilterInteractor> create(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BasePresentationModule_ProvideHasMyFeedFilterInteractorFactory(module, localRepositoryProvider);
  }
}
