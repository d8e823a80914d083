/*
 * Dagger Factory for OlympicCalendarPresenter. get() calls the no-argument constructor and then
 * the stored members injector, so the interactor field is set before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class OlympicCalendarPresenter_Factory implements Factory<OlympicCalendarPresenter> {
  private final MembersInjector<OlympicCalendarPresenter> membersInjector;

  public OlympicCalendarPresenter_Factory(MembersInjector<OlympicCalendarPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OlympicCalendarPresenter get() {  
    // Constructing the presenter sets its date to the current time, before injection begins.
    OlympicCalendarPresenter instance = new OlympicCalendarPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OlympicCalendarPresenter> create(MembersInjector<OlympicCalendarPresenter> membersInjector) {  
      return new OlympicCalendarPresenter_Factory(membersInjector);
  }
}
