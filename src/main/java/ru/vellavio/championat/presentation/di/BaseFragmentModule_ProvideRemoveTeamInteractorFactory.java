/*
 * Provides a RemoveTeamSelectionInteractor by passing a LocalRepository from its Provider to
 * BaseFragmentModule.provideRemoveTeamInteractor. Each get call builds through the module again,
 * with no instance kept here.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.RemoveTeamSelectionInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideRemoveTeamInteractorFactory implements Factory<RemoveTeamSelectionInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideRemoveTeamInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts run only with JVM assertions enabled, so they are not a guaranteed null check.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public RemoveTeamSelectionInteractor get() {  
    // The provider is asked for a LocalRepository on every call, so its own scoping decides
    // whether instances are shared.
    RemoveTeamSelectionInteractor provided = module.provideRemoveTeamInteractor(localRepositoryProvider.get());
    // A null from the non-Nullable module method is turned into an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but typed as Factory.
   */
  public static Factory<RemoveTeamSelectionInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideRemoveTeamInteractorFactory(module, localRepositoryProvider);
  }
}
