/*
 * Dagger Factory that builds a SubscriptionsDefaultDecisionStrategy. It calls
 * ActivityModule.provideSubscriptionsDefaultDecisionStrategy with a HasMyFeedFilterInteractor from
 * its provider. The factory caches nothing: every get asks the provider for an interactor and
 * calls the module again.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.presentation.presenters.deciding.SubscriptionsDefaultDecisionStrategy;

public final class ActivityModule_ProvideSubscriptionsDefaultDecisionStrategyFactory implements Factory<SubscriptionsDefaultDecisionStrategy> {
  private final ActivityModule module;
  private final Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider;

  public ActivityModule_ProvideSubscriptionsDefaultDecisionStrategyFactory(ActivityModule module, Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {  
    // Checked only when assertions are enabled; otherwise a null module or provider is stored and
    // fails later in get.
    assert module != null;
    this.module = module;  
    assert hasMyFeedFilterInteractorProvider != null;
    this.hasMyFeedFilterInteractorProvider = hasMyFeedFilterInteractorProvider;
  }

  @Override
  public SubscriptionsDefaultDecisionStrategy get() {  
    // The interactor is fetched at call time, not at construction, so the factory can be built
    // before the interactor's own dependencies are ready.
    SubscriptionsDefaultDecisionStrategy result = module.provideSubscriptionsDefaultDecisionStrategy(hasMyFeedFilterInteractorProvider.get());
    // Turns a null result into an immediate NullPointerException instead of injecting null.
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<SubscriptionsDefaultDecisionStrategy> create(ActivityModule module, Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {  
    return new ActivityModule_ProvideSubscriptionsDefaultDecisionStrategyFactory(module, hasMyFeedFilterInteractorProvider);
  }
}
