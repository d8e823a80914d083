/*
 * Dagger factory: each get builds a new MainProfilePresenter with its no-argument constructor,
 * then passes it through the members injector.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.internal.Factory;
import dagger.MembersInjector;

public final class MainProfilePresenter_Factory implements Factory<MainProfilePresenter> {
  private final MembersInjector<MainProfilePresenter> membersInjector;

  public MainProfilePresenter_Factory(MembersInjector<MainProfilePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainProfilePresenter get() {  
    MainProfilePresenter instance = new MainProfilePresenter();
    // This step fills the context and both interactors. initialize and onStart use the interactors
    // directly.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainProfilePresenter> create(MembersInjector<MainProfilePresenter> membersInjector) {  
    return new MainProfilePresenter_Factory(membersInjector);
  }
}
