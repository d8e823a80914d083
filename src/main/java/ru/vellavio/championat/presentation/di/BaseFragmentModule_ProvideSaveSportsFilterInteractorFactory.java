/*
 * Creates a SaveSportsFilterInteractor by handing the LocalRepository from its provider to
 * BaseFragmentModule.provideSaveSportsFilterInteractor. It repeats both steps on every get() and
 * caches nothing.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.filter.SaveSportsFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSaveSportsFilterInteractorFactory implements Factory<SaveSportsFilterInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSaveSportsFilterInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Checked only when assertions are enabled. Otherwise a null passes silently and fails in
    // get().
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override 
  public SaveSportsFilterInteractor get() {  
    SaveSportsFilterInteractor provided = module.provideSaveSportsFilterInteractor(localRepositoryProvider.get());
    // A null result from the module is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<SaveSportsFilterInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSaveSportsFilterInteractorFactory(module, localRepositoryProvider);
  }
}
