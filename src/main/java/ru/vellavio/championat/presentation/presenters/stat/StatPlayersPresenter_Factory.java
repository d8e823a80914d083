/*
 * Supplies StatPlayersPresenter objects. get constructs a presenter, runs the members injector to
 * set both stat interactors and the base-class fields, and returns it. Each call creates a new
 * object.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StatPlayersPresenter_Factory implements Factory<StatPlayersPresenter> {
  private final MembersInjector<StatPlayersPresenter> membersInjector;

  public StatPlayersPresenter_Factory(MembersInjector<StatPlayersPresenter> membersInjector) {  
    assert membersInjector != null;
    // Enforced only when JVM assertions are enabled.
    this.membersInjector = membersInjector;
  }

  @Override
  public StatPlayersPresenter get() {  
    StatPlayersPresenter instance = new StatPlayersPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StatPlayersPresenter> create(MembersInjector<StatPlayersPresenter> membersInjector) {  
    return new StatPlayersPresenter_Factory(membersInjector);
  }
}
