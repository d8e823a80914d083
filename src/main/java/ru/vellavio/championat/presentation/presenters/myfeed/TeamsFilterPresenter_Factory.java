/*
 * Creates each TeamsFilterPresenter with its no-argument constructor and passes it through the
 * members injector before returning it, so get yields a new injected presenter per call. create
 * only wraps the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamsFilterPresenter_Factory implements Factory<TeamsFilterPresenter> {
  private final MembersInjector<TeamsFilterPresenter> membersInjector;

  public TeamsFilterPresenter_Factory(MembersInjector<TeamsFilterPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamsFilterPresenter get() {  
    TeamsFilterPresenter instance = new TeamsFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamsFilterPresenter> create(
      MembersInjector<TeamsFilterPresenter> membersInjector) {
    return new TeamsFilterPresenter_Factory(membersInjector);
  }
}
