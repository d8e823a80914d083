/*
 * Dagger Factory for SubscriptionsTeamsAndPlayersPresenter. Each get() creates a new presenter
 * through the no-argument constructor and injects it with the stored members injector before
 * returning it.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionsTeamsAndPlayersPresenter_Factory implements Factory<SubscriptionsTeamsAndPlayersPresenter> {
  private final MembersInjector<SubscriptionsTeamsAndPlayersPresenter> membersInjector;

  public SubscriptionsTeamsAndPlayersPresenter_Factory(MembersInjector<SubscriptionsTeamsAndPlayersPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubscriptionsTeamsAndPlayersPresenter get() {  
    // The constructor does no work, so the router and other base fields are usable only after the
    // next line runs the injector.
    SubscriptionsTeamsAndPlayersPresenter instance = new SubscriptionsTeamsAndPlayersPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubscriptionsTeamsAndPlayersPresenter> create(MembersInjector<SubscriptionsTeamsAndPlayersPresenter> membersInjector) {  
      return new SubscriptionsTeamsAndPlayersPresenter_Factory(membersInjector);
  }
}
