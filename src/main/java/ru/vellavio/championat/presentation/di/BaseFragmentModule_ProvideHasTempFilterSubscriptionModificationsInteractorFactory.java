/*
 * Supplies a HasTempFilterSubscriptionModificationsInteractor. The factory stores a
 * BaseFragmentModule and a LocalRepository provider. Each get() fetches a repository, passes it to
 * provideHasTempFilterSubscriptionModificationsInteractor and rejects a null answer.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvideHasTempFilterSubscriptionModificationsInteractorFactory implements Factory<HasTempFilterSubscriptionModificationsInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvideHasTempFilterSubscriptionModificationsInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // All fields are final and set only in this constructor, so a built factory cannot be rewired;
    // a different repository provider needs a new factory.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public HasTempFilterSubscriptionModificationsInteractor get() {  
    // Calling get() twice calls the module method twice. The two results are the same object only
    // if the module returns the same one both times.
    HasTempFilterSubscriptionModificationsInteractor result = module.provideHasTempFilterSubscriptionModificationsInteractor(localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HasTempFilterSubscriptionModificationsInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvideHasTempFilterSubscriptionModificationsInteractorFactory(module, localRepositoryProvider);
  }
}
