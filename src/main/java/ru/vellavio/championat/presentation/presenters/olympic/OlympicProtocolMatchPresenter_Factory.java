/*
 * Builds OlympicProtocolMatchPresenter objects. get calls the no-argument constructor and then
 * runs the members injector on the new object, so the interactor and base-class fields are set
 * before it is returned.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OlympicProtocolMatchPresenter_Factory implements Factory<OlympicProtocolMatchPresenter> {
  private final MembersInjector<OlympicProtocolMatchPresenter> membersInjector;

  public OlympicProtocolMatchPresenter_Factory(MembersInjector<OlympicProtocolMatchPresenter> membersInjector) {  
    // This check runs only when JVM assertions are enabled; otherwise a null injector fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OlympicProtocolMatchPresenter get() {  
    // A new presenter is made on every call, and this class keeps no cached copy.
    OlympicProtocolMatchPresenter instance = new OlympicProtocolMatchPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OlympicProtocolMatchPresenter> create(MembersInjector<OlympicProtocolMatchPresenter> membersInjector) {  
    return new OlympicProtocolMatchPresenter_Factory(membersInjector);
  }
}
