/*
 * Builds the AuthLogoutInteractor binding: each get() fetches a LocalRepository from its provider
 * and passes it to BasePresentationModule.provideAuthLogoutInteractor, returning the module's
 * result unchanged unless it is null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BasePresentationModule_ProvideAuthLogoutInteractorFactory implements Factory<AuthLogoutInteractor> {
  private final BasePresentationModule module;
  private final Provider<LocalRepository> localRepositoryProvider;
  
  public BasePresentationModule_ProvideAuthLogoutInteractorFactory(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // Checked only when the JVM runs with assertions on; with them off, nulls reach the fields
    // unchecked.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }
  
  @Override
  public AuthLogoutInteractor get() {  
    AuthLogoutInteractor provided = module.provideAuthLogoutInteractor(localRepositoryProvider.get());
    // A null would break the binding's non-null contract, so it is rejected here before any
    // consumer receives it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static Factory<AuthLogoutInteractor> create(BasePresentationModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BasePresentationModule_ProvideAuthLogoutInteractorFactory(module, localRepositoryProvider);
  }
}
