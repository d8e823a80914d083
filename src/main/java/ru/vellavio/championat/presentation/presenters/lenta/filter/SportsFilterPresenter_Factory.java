/*
 * Supplies SportsFilterPresenter instances to the dependency graph: get creates one with the
 * no-argument constructor and runs the members injector on it, so its interactors and context are
 * set before it is returned. create is a static shortcut to the constructor.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SportsFilterPresenter_Factory implements Factory<SportsFilterPresenter> {
  private final MembersInjector<SportsFilterPresenter> membersInjector;

  public SportsFilterPresenter_Factory(MembersInjector<SportsFilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SportsFilterPresenter get() {
    SportsFilterPresenter instance = new SportsFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SportsFilterPresenter> create(
      MembersInjector<SportsFilterPresenter> membersInjector) {
    return new SportsFilterPresenter_Factory(membersInjector);
  }
}
