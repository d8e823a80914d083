/*
 * Supplies a PushSubscriptionTutorialClosedByUserInteractor. Each get() obtains a LocalRepository
 * from the stored provider, passes it to
 * BaseFragmentModule.providePushSubscriptionTutorialClosedByUserInteractor and returns the result.
 * It throws NullPointerException if that result is null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.push.PushSubscriptionTutorialClosedByUserInteractor;
import ru.vellavio.championat.domain.repository.LocalRepository;

public final class BaseFragmentModule_ProvidePushSubscriptionTutorialClosedByUserInteractorFactory implements Factory<PushSubscriptionTutorialClosedByUserInteractor> {
  private final BaseFragmentModule module;

  private final Provider<LocalRepository> localRepositoryProvider;

  public BaseFragmentModule_ProvidePushSubscriptionTutorialClosedByUserInteractorFactory(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    // These asserts are skipped unless assertions are enabled, so they state the non-null
    // precondition rather than enforcing it on every run.
    assert module != null;
    this.module = module;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PushSubscriptionTutorialClosedByUserInteractor get() {  
    PushSubscriptionTutorialClosedByUserInteractor result = module.providePushSubscriptionTutorialClosedByUserInteractor(localRepositoryProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * A new factory is returned on every call, so two calls with the same arguments give two
   * distinct factory objects.
   */
  public static Factory<PushSubscriptionTutorialClosedByUserInteractor> create(BaseFragmentModule module, Provider<LocalRepository> localRepositoryProvider) {  
    return new BaseFragmentModule_ProvidePushSubscriptionTutorialClosedByUserInteractorFactory(module, localRepositoryProvider);
  }
}
