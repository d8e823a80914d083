/*
 * Supplies a LentaBookmarkChangedNotificationInteractor to a Dagger graph from
 * BasePresentationModule. The module method takes no arguments, so get() needs no providers and
 * simply delegates, then rejects a null result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;

public final class BasePresentationModule_ProvideLentaBookmarkChangedNotificationInteractorFactory implements Factory<LentaBookmarkChangedNotificationInteractor> {
  /**
   * The module is the only state; there are no dependency providers to resolve.
   */
  private final BasePresentationModule module;

  public BasePresentationModule_ProvideLentaBookmarkChangedNotificationInteractorFactory(BasePresentationModule module) {  
    // This check is active only with JVM assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LentaBookmarkChangedNotificationInteractor get() {  
    // Whether this returns one shared interactor or a new one each call is decided by the module
    // method.
    LentaBookmarkChangedNotificationInteractor provided = module.provideLentaBookmarkChangedNotificationInteractor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path returning the Factory interface.
   */
  public static Factory<LentaBookmarkChangedNotificationInteractor> create(BasePresentationModule module) {  
    return new BasePresentationModule_ProvideLentaBookmarkChangedNotificationInteractorFactory(module);
  }
}
