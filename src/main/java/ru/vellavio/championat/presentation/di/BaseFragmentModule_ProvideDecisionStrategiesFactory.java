/*
 * Builds the list of decision strategies: get() takes a PushWooshDataStrategy from its provider,
 * passes it to BaseFragmentModule.provideDecisionStrategies, and returns the resulting List<?
 * extends DecisionStrategy>, throwing NullPointerException if the list is null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.presenters.deciding.DecisionStrategy;
import ru.vellavio.championat.presentation.presenters.deciding.PushWooshDataStrategy;

/**
 * The wildcard type is part of the binding key, so injection points must ask for List<? extends
 * DecisionStrategy> exactly.
 */
public final class BaseFragmentModule_ProvideDecisionStrategiesFactory implements Factory<List<? extends DecisionStrategy>> {
  private final BaseFragmentModule module;
  private final Provider<PushWooshDataStrategy> pushWooshDataStrategyProvider;

  public BaseFragmentModule_ProvideDecisionStrategiesFactory(BaseFragmentModule module, Provider<PushWooshDataStrategy> pushWooshDataStrategyProvider) {
    assert module != null;
    this.module = module;
    assert pushWooshDataStrategyProvider != null;
    this.pushWooshDataStrategyProvider = pushWooshDataStrategyProvider;
  }

  @Override
  public List<? extends DecisionStrategy> get() {
    List<? extends DecisionStrategy> provided = module.provideDecisionStrategies(pushWooshDataStrategyProvider.get());
    // Only the list reference is checked; an empty list or null elements inside it pass through
    // unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<? extends DecisionStrategy>> create(BaseFragmentModule module, Provider<PushWooshDataStrategy> pushWooshDataStrategyProvider) {
    return new BaseFragmentModule_ProvideDecisionStrategiesFactory(module, pushWooshDataStrategyProvider);
  }
}
