/*
 * Sets a strategy's pushHelperFactory field from the provider on each injectMembers call.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.push.PushHelperFactory;

public final class PushWooshDataStrategy_MembersInjector
    implements MembersInjector<PushWooshDataStrategy> {
  private final Provider<PushHelperFactory> pushHelperFactoryProvider;

  public PushWooshDataStrategy_MembersInjector(
      Provider<PushHelperFactory> pushHelperFactoryProvider) {  
    // This is checked only when Java assertions are enabled.
    assert pushHelperFactoryProvider != null;
    this.pushHelperFactoryProvider = pushHelperFactoryProvider;
  }

  @Override
  public void injectMembers(PushWooshDataStrategy instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pushHelperFactory = pushHelperFactoryProvider.get();
  }

  public static MembersInjector<PushWooshDataStrategy> create(
      Provider<PushHelperFactory> pushHelperFactoryProvider) {
    return new PushWooshDataStrategy_MembersInjector(pushHelperFactoryProvider);
  }
}
