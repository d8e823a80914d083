/*
 * Supplies a MatchBookmarkChangedNotificationInteractor to a Dagger graph from
 * BasePresentationModule. get() calls the module's no-argument
 * provideMatchBookmarkChangedNotificationInteractor and throws a NullPointerException on a null
 * result.
 */
package ru.vellavio.championat.presentation.di;

import dagger.internal.Factory;

import ru.vellavio.championat.domain.interactor.bookmark.MatchBookmarkChangedNotificationInteractor;

public final class BasePresentationModule_ProvideMatchBookmarkChangedNotificationInteractorFactory implements Factory<MatchBookmarkChangedNotificationInteractor> {
  /**
   * The module is the only field; this binding has no injected dependencies.
   */
  private final BasePresentationModule module;

  public BasePresentationModule_ProvideMatchBookmarkChangedNotificationInteractorFactory(BasePresentationModule module) {  
    // The module is checked for null only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MatchBookmarkChangedNotificationInteractor get() {  
    // Reuse of instances across calls depends entirely on the module method, since this class
    // stores nothing.
    MatchBookmarkChangedNotificationInteractor provided = module.provideMatchBookmarkChangedNotificationInteractor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Creates the factory and returns it typed as Factory.
   */
  public static Factory<MatchBookmarkChangedNotificationInteractor> create(BasePresentationModule module) {  
    return new BasePresentationModule_ProvideMatchBookmarkChangedNotificationInteractorFactory(module);
  }
}
