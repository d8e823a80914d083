/*
 * Produces MatchProtocolPresenter instances. get calls the empty constructor, then lets the stored
 * members injector set the context and every interactor field, so the instance is fully wired only
 * after injectMembers returns. create wraps the constructor for callers that hold an injector.
 */
package ru.vellavio.championat.presentation.presenters.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MatchProtocolPresenter_Factory implements Factory<MatchProtocolPresenter> {
  private final MembersInjector<MatchProtocolPresenter> membersInjector;

  public MatchProtocolPresenter_Factory(MembersInjector<MatchProtocolPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MatchProtocolPresenter get() {  
    MatchProtocolPresenter instance = new MatchProtocolPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchProtocolPresenter> create(MembersInjector<MatchProtocolPresenter> membersInjector) {    
    return new MatchProtocolPresenter_Factory(membersInjector);
  }
}
