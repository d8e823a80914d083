/*
 * Supplies SportKindsFilterPresenter instances to the dependency graph: get builds one with the
 * no-argument constructor and passes it to the members injector, so injected fields are filled
 * before the instance is returned. create is a static shortcut to the constructor.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SportKindsFilterPresenter_Factory implements Factory<SportKindsFilterPresenter> {
  private final MembersInjector<SportKindsFilterPresenter> membersInjector;

  public SportKindsFilterPresenter_Factory(
      MembersInjector<SportKindsFilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SportKindsFilterPresenter get() {
    SportKindsFilterPresenter instance = new SportKindsFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SportKindsFilterPresenter> create(
      MembersInjector<SportKindsFilterPresenter> membersInjector) {
    return new SportKindsFilterPresenter_Factory(membersInjector);
  }
}
