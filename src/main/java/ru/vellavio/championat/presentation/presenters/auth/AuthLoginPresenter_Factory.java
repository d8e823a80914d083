/*
 * Creates AuthLoginPresenter instances for Dagger. get calls the no-argument constructor, then
 * runs the members injector so the context and interactor fields are filled before the presenter
 * is returned.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthLoginPresenter_Factory implements Factory<AuthLoginPresenter> {
  private final MembersInjector<AuthLoginPresenter> membersInjector;

  public AuthLoginPresenter_Factory(MembersInjector<AuthLoginPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AuthLoginPresenter get() {  
    AuthLoginPresenter instance = new AuthLoginPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthLoginPresenter> create(
      MembersInjector<AuthLoginPresenter> membersInjector) {  
    return new AuthLoginPresenter_Factory(membersInjector);
  }
}
