/*
 * Builds a SaveTeamToFilterInteractor on demand from BaseFragmentModule.provideSaveTeamInteractor,
 * fed with a LocalRepository taken from its Provider. This class holds no instance between calls.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.SaveTeamToFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideSaveTeamInteractorFactory implements Factory<SaveTeamToFilterInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideSaveTeamInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These checks only take effect when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public SaveTeamToFilterInteractor get() {  
    // The repository is fetched from the provider on every get, not once at construction.
    SaveTeamToFilterInteractor provided = module.provideSaveTeamInteractor(localRepositoryProvider.get());
    // The module method is not Nullable, so a null it returns becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * A static shortcut for the constructor that exposes only the Factory type.
   */
  public static Factory<SaveTeamToFilterInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideSaveTeamInteractorFactory(module, localRepositoryProvider);
  }
}
