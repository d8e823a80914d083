/*
 * Supplies a TempFilterSubscriptionsRemovalNotificationInteractor to a Dagger graph from
 * BasePresentationModule. With no dependencies, get() delegates straight to the module's
 * no-argument provide method, and a null result is converted into a NullPointerException.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;

public final class BasePresentationModule_ProvideTempFilterSubscriptionsRemovalNotificationInteractorFactory implements Factory<TempFilterSubscriptionsRemovalNotificationInteractor> {
  /**
   * The module is the only state held here; no providers are involved.
   */
  private final BasePresentationModule module;

  public BasePresentationModule_ProvideTempFilterSubscriptionsRemovalNotificationInteractorFactory(BasePresentationModule module) {  
    // This check is effective only with -ea; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public TempFilterSubscriptionsRemovalNotificationInteractor get() {  
    // Calls the module directly. How many instances exist across calls is determined by the module
    // method, not by this class.
    TempFilterSubscriptionsRemovalNotificationInteractor provided = module.provideTempFilterSubscriptionsRemovalNotificationInteractor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static path that mirrors the constructor and returns the Factory type.
   */
  public static Factory<TempFilterSubscriptionsRemovalNotificationInteractor> create(BasePresentationModule module) {  
    return new BasePresentationModule_ProvideTempFilterSubscriptionsRemovalNotificationInteractorFactory(module);
  }
}
