/*
 * Creates a new TeamsMainPresenter on each get call and runs the members injector on it before
 * returning, so callers receive an already injected presenter. create only wraps the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamsMainPresenter_Factory implements Factory<TeamsMainPresenter> {
  private final MembersInjector<TeamsMainPresenter> membersInjector;

  public TeamsMainPresenter_Factory(MembersInjector<TeamsMainPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamsMainPresenter get() {  
    TeamsMainPresenter instance = new TeamsMainPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamsMainPresenter> create(
      MembersInjector<TeamsMainPresenter> membersInjector) {
    return new TeamsMainPresenter_Factory(membersInjector);
  }
}
