/*
 * Creates SportsTeamMainPresenter instances: it constructs the object first, then lets the stored
 * members injector set its injected fields.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SportsTeamMainPresenter_Factory implements Factory<SportsTeamMainPresenter> {
  private final MembersInjector<SportsTeamMainPresenter> membersInjector;

  public SportsTeamMainPresenter_Factory(MembersInjector<SportsTeamMainPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SportsTeamMainPresenter get() {  
    SportsTeamMainPresenter instance = new SportsTeamMainPresenter();
    // Members are injected after construction, so injected fields are still unset while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SportsTeamMainPresenter> create(MembersInjector<SportsTeamMainPresenter> membersInjector) {
    return new SportsTeamMainPresenter_Factory(membersInjector);
  }
}
