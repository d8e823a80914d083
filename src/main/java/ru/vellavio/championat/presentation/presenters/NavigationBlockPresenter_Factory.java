/*
 * Builds a NavigationBlockPresenter for Dagger. It calls the no-argument constructor, then hands
 * the new object to the stored members injector, so callers get an instance whose injected fields
 * are already set.
 */
package ru.vellavio.championat.presentation.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NavigationBlockPresenter_Factory implements Factory<NavigationBlockPresenter> {
  private final MembersInjector<NavigationBlockPresenter> membersInjector;

  public NavigationBlockPresenter_Factory(MembersInjector<NavigationBlockPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NavigationBlockPresenter get() {  
    NavigationBlockPresenter instance = new NavigationBlockPresenter();
    // Fields are filled only after construction finishes, so the constructor cannot rely on any of
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NavigationBlockPresenter> create(
      MembersInjector<NavigationBlockPresenter> membersInjector) {  
    return new NavigationBlockPresenter_Factory(membersInjector);
  }
}
