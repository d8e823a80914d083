/*
 * Supplies a GetWatchedTourInteractor by passing a LocalRepository to
 * BaseFragmentModule.provideGetWatchedTourInteractor. The repository is fetched from the stored
 * provider on every get().
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetWatchedTourInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetWatchedTourInteractorFactory implements Factory<GetWatchedTourInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetWatchedTourInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetWatchedTourInteractor get() {  
    // The factory keeps no instance, so each get() calls the module method again. Whether callers
    // share one interactor depends on what the module method returns, not on this class.
    GetWatchedTourInteractor result = module.provideGetWatchedTourInteractor(localRepositoryProvider.get());
    // A null from the module becomes an immediate NullPointerException, so get() never hands null
    // to the code that asked for the interactor.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetWatchedTourInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetWatchedTourInteractorFactory(module, localRepositoryProvider);
  }
}
