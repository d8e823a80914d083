/*
 * Serves the TwitterAuthClient binding: get() calls ActivityModule.provideTwitterAuthClient() and
 * throws NullPointerException if it returns null.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public final class ActivityModule_ProvideTwitterAuthClientFactory implements Factory<TwitterAuthClient> {
  private final ActivityModule module;

  public ActivityModule_ProvideTwitterAuthClientFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TwitterAuthClient get() {
    // Nothing is cached here and the module builds a new client per call, so two get() calls on
    // this factory give two distinct clients.
    TwitterAuthClient provided = module.provideTwitterAuthClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TwitterAuthClient> create(ActivityModule module) {
    return new ActivityModule_ProvideTwitterAuthClientFactory(module);
  }
}
