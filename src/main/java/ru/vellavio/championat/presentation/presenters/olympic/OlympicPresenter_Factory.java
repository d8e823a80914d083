/*
 * Dagger Factory for OlympicPresenter. It builds the presenter with the no-argument constructor
 * and injects its members before handing it out.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OlympicPresenter_Factory implements Factory<OlympicPresenter> {
  private final MembersInjector<OlympicPresenter> membersInjector;

  public OlympicPresenter_Factory(MembersInjector<OlympicPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OlympicPresenter get() {  
    // Each get() call yields a new presenter. Sharing within a scope is left to the component
    // using this factory.
    OlympicPresenter instance = new OlympicPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OlympicPresenter> create(MembersInjector<OlympicPresenter> membersInjector) {  
      return new OlympicPresenter_Factory(membersInjector);
  }
}
