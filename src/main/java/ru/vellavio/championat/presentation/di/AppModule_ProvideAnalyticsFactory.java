/*
 * Serves the Analytical binding: each get() reads AppModule.provideAnalytics() anew and turns a
 * null result into a NullPointerException before it can reach an injection point.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import ru.vellavio.championat.presentation.analytics.Analytical;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytical> {
  private final AppModule module;

  public AppModule_ProvideAnalyticsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytical get() {
    Analytical provided = module.provideAnalytics();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor with the same module.
   */
  public static Factory<Analytical> create(AppModule module) {
    return new AppModule_ProvideAnalyticsFactory(module);
  }
}
