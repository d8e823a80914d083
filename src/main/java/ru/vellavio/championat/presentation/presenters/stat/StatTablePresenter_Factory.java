/*
 * Produces StatTablePresenter instances for Dagger. get builds the presenter with its empty
 * constructor and then hands it to the members injector, so callers receive it with its interactor
 * and base-class fields already filled.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StatTablePresenter_Factory implements Factory<StatTablePresenter> {
  private final MembersInjector<StatTablePresenter> membersInjector;

  public StatTablePresenter_Factory(MembersInjector<StatTablePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StatTablePresenter get() {  
    StatTablePresenter instance = new StatTablePresenter();
    // Field injection happens after construction, so the constructor body cannot use injected
    // fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StatTablePresenter> create(MembersInjector<StatTablePresenter> membersInjector) {  
    return new StatTablePresenter_Factory(membersInjector);
  }
}
