/*
 * Builds a MatchFilterPresenter by calling its empty constructor and then passing the instance to
 * the stored members injector. The injector fills the injected fields before get returns the
 * instance, and create is a static shorthand for the constructor.
 */
package ru.vellavio.championat.presentation.presenters.match;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MatchFilterPresenter_Factory implements Factory<MatchFilterPresenter> {
  private final MembersInjector<MatchFilterPresenter> membersInjector;

  public MatchFilterPresenter_Factory(MembersInjector<MatchFilterPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MatchFilterPresenter get() {  
    MatchFilterPresenter instance = new MatchFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchFilterPresenter> create(MembersInjector<MatchFilterPresenter> membersInjector) {    
    return new MatchFilterPresenter_Factory(membersInjector);
  }
}
