/*
 * Builds AuthWebPresenter instances by calling the no-argument constructor and then running the
 * members injector on them. Each get() returns a new presenter with its interactor fields already
 * set.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthWebPresenter_Factory implements Factory<AuthWebPresenter> {
  private final MembersInjector<AuthWebPresenter> membersInjector;

  public AuthWebPresenter_Factory(MembersInjector<AuthWebPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AuthWebPresenter get() {  
    AuthWebPresenter instance = new AuthWebPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthWebPresenter> create(MembersInjector<AuthWebPresenter> membersInjector) {  
    return new AuthWebPresenter_Factory(membersInjector);
  }
}
