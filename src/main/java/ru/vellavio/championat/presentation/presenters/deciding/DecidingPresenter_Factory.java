/*
 * Builds a presenter with its no-argument constructor, fills its injected fields through the
 * supplied members injector, and returns a new instance on every get call.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DecidingPresenter_Factory implements Factory<DecidingPresenter> {
  private final MembersInjector<DecidingPresenter> membersInjector;

  public DecidingPresenter_Factory(MembersInjector<DecidingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DecidingPresenter get() {  
    DecidingPresenter instance = new DecidingPresenter();
    // The fields are set only here, so they are still null while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DecidingPresenter> create(MembersInjector<DecidingPresenter> membersInjector) {
    return new DecidingPresenter_Factory(membersInjector);
  }
}
