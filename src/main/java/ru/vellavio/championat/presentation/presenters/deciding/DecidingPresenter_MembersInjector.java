/*
 * Fills a presenter's injected fields. It first runs the injector for the base presenter type,
 * then sets the default strategy and the strategy list from their providers. Each injectMembers
 * call asks each provider once, so whether instances are shared depends on how those providers are
 * scoped.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class DecidingPresenter_MembersInjector
    implements MembersInjector<DecidingPresenter> {
  private final MembersInjector<BaseDecidingPresenter> supertypeInjector;
  private final Provider<DefaultDecisionStrategy> defaultDecisionStrategyProvider;
  private final Provider<List<? extends DecisionStrategy>> decisionStrategiesProvider;

  public DecidingPresenter_MembersInjector(
      MembersInjector<BaseDecidingPresenter> supertypeInjector,
      Provider<DefaultDecisionStrategy> defaultDecisionStrategyProvider,
      Provider<List<? extends DecisionStrategy>> decisionStrategiesProvider) {  
    // These asserts only check when Java assertions are enabled; otherwise a null argument is
    // stored as it is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert defaultDecisionStrategyProvider != null;
    this.defaultDecisionStrategyProvider = defaultDecisionStrategyProvider;
    assert decisionStrategiesProvider != null;
    this.decisionStrategiesProvider = decisionStrategiesProvider;
  }

  @Override
  public void injectMembers(DecidingPresenter instance) {
    // A null target fails fast with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base type fields are set first, so the subclass fields are filled last.
    supertypeInjector.injectMembers(instance);
    instance.defaultDecisionStrategy = defaultDecisionStrategyProvider.get();
    instance.decisionStrategies = decisionStrategiesProvider.get();
  }

  public static MembersInjector<DecidingPresenter> create(
      MembersInjector<BaseDecidingPresenter> supertypeInjector,
      Provider<DefaultDecisionStrategy> defaultDecisionStrategyProvider,
      Provider<List<? extends DecisionStrategy>> decisionStrategiesProvider) {
    return new DecidingPresenter_MembersInjector(
        supertypeInjector, defaultDecisionStrategyProvider, decisionStrategiesProvider);
  }
}
