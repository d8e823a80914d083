/*
 * Creates a GetTeamsFilterInteractor on each request by taking a LocalRepository from its Provider
 * and passing it to BaseFragmentModule.provideGetTeamsFilterInteractor. The module and provider
 * are fixed at construction. No instance is cached here, so every get call asks both again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsFilterInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideGetTeamsFilterInteractorFactory implements Factory<GetTeamsFilterInteractor> {
  private final BaseFragmentModule module;
  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideGetTeamsFilterInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetTeamsFilterInteractor get() {  
    GetTeamsFilterInteractor provided = module.provideGetTeamsFilterInteractor(localRepositoryProvider.get());
    // A null result is rejected because the module method is not marked Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GetTeamsFilterInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideGetTeamsFilterInteractorFactory(module, localRepositoryProvider);
  }
}
