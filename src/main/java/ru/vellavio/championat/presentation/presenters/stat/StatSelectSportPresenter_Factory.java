/*
 * Creates StatSelectSportPresenter objects. get constructs each one and runs the members injector
 * on it, so the watched-tour interactor is set before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StatSelectSportPresenter_Factory implements Factory<StatSelectSportPresenter> {
  private final MembersInjector<StatSelectSportPresenter> membersInjector;

  public StatSelectSportPresenter_Factory(MembersInjector<StatSelectSportPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StatSelectSportPresenter get() {  
    // A new presenter is made on every call; none is cached here.
    StatSelectSportPresenter instance = new StatSelectSportPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StatSelectSportPresenter> create(MembersInjector<StatSelectSportPresenter> membersInjector) {  
    return new StatSelectSportPresenter_Factory(membersInjector);
  }
}
