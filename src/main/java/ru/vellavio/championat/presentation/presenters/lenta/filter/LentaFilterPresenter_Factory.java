/*
 * Dagger factory for LentaFilterPresenter. get builds a fresh instance with the no-argument
 * constructor and then runs the members injector on it, so each call yields a new, injected
 * presenter.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LentaFilterPresenter_Factory implements Factory<LentaFilterPresenter> {
  private final MembersInjector<LentaFilterPresenter> membersInjector;

  public LentaFilterPresenter_Factory(MembersInjector<LentaFilterPresenter> membersInjector) {
    // The assert only fires when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LentaFilterPresenter get() {
    LentaFilterPresenter instance = new LentaFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LentaFilterPresenter> create(MembersInjector<LentaFilterPresenter> membersInjector) {
    return new LentaFilterPresenter_Factory(membersInjector);
  }
}
