/*
 * Supplies AuthCreatePresenter instances to Dagger. get constructs one with the no-argument
 * constructor and passes it to the members injector, so its interactor field is set before it is
 * returned.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthCreatePresenter_Factory implements Factory<AuthCreatePresenter> {
  private final MembersInjector<AuthCreatePresenter> membersInjector;

  public AuthCreatePresenter_Factory(MembersInjector<AuthCreatePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AuthCreatePresenter get() {  
    AuthCreatePresenter instance = new AuthCreatePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthCreatePresenter> create(
      MembersInjector<AuthCreatePresenter> membersInjector) {  
    return new AuthCreatePresenter_Factory(membersInjector);
  }
}
