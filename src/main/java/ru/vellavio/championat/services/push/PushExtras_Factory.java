/*
 * Dagger factory that builds a new PushExtras on each get(), taking the PushHelperFactory from the
 * provider given to the constructor or to create.
 */
package ru.vellavio.championat.services.push;

import dagger.internal.Factory;

import javax.inject.Provider;
import ru.vellavio.championat.presentation.push.PushHelperFactory;

public final class PushExtras_Factory implements Factory<PushExtras> {
  private final Provider<PushHelperFactory> pushHelperFactoryProvider;

  public PushExtras_Factory(Provider<PushHelperFactory> pushHelperFactoryProvider) {  
    assert pushHelperFactoryProvider != null;
    this.pushHelperFactoryProvider = pushHelperFactoryProvider;
  }

  @Override
  public PushExtras get() {  
    // The provider is asked again on each call, so a PushHelperFactory is shared only if the
    // provider itself reuses one.
    return new PushExtras(pushHelperFactoryProvider.get());
  }

  public static Factory<PushExtras> create(Provider<PushHelperFactory> pushHelperFactoryProvider) {  
    return new PushExtras_Factory(pushHelperFactoryProvider);
  }
}
