package ru.vellavio.championat.presentation.push;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies PushHelperFactory instances: every get builds a new one from the context provider's
 * current value. create is a static shortcut for the constructor.
 */
public final class PushHelperFactory_Factory implements Factory<PushHelperFactory> {
  private final Provider<Context> contextProvider;

  public PushHelperFactory_Factory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PushHelperFactory get() {  
    return new PushHelperFactory(contextProvider.get());
  }

  public static Factory<PushHelperFactory> create(Provider<Context> contextProvider) {  
    return new PushHelperFactory_Factory(contextProvider);
  }
}
