/*
 * Dagger factory for HasLentaFilterPresenter. get creates a new presenter with the empty
 * constructor and passes it to the members injector, which sets the filter interactor and the base
 * fields before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HasLentaFilterPresenter_Factory implements Factory<HasLentaFilterPresenter> {
  private final MembersInjector<HasLentaFilterPresenter> membersInjector;

  public HasLentaFilterPresenter_Factory(MembersInjector<HasLentaFilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HasLentaFilterPresenter get() {
    HasLentaFilterPresenter instance = new HasLentaFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HasLentaFilterPresenter> create(MembersInjector<HasLentaFilterPresenter> membersInjector) {
    return new HasLentaFilterPresenter_Factory(membersInjector);
  }
}
