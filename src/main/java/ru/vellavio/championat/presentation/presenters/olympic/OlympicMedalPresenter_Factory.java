/*
 * Dagger Factory for OlympicMedalPresenter. Each get() creates a new presenter and runs the stored
 * members injector on it before returning it, so the interactor is ready when initialize runs.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OlympicMedalPresenter_Factory implements Factory<OlympicMedalPresenter> {
  private final MembersInjector<OlympicMedalPresenter> membersInjector;

  public OlympicMedalPresenter_Factory(MembersInjector<OlympicMedalPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OlympicMedalPresenter get() {  
    OlympicMedalPresenter instance = new OlympicMedalPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OlympicMedalPresenter> create(MembersInjector<OlympicMedalPresenter> membersInjector) {  
      return new OlympicMedalPresenter_Factory(membersInjector);
  }
}
