/*
 * Supplies TeamsFilterBasePresenter instances. get builds a new presenter with the no-argument
 * constructor, then runs the members injector on it, so each call returns a separate, injected
 * object.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamsFilterBasePresenter_Factory<Router> implements Factory<TeamsFilterBasePresenter<Router>> {
  private final MembersInjector<TeamsFilterBasePresenter<Router>> membersInjector;

  public TeamsFilterBasePresenter_Factory(
      MembersInjector<TeamsFilterBasePresenter<Router>> membersInjector) {  
    // The null check runs only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamsFilterBasePresenter<Router> get() {  
    TeamsFilterBasePresenter<Router> instance = new TeamsFilterBasePresenter<Router>();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <Router> Factory<TeamsFilterBasePresenter<Router>> create(
      MembersInjector<TeamsFilterBasePresenter<Router>> membersInjector) {
    return new TeamsFilterBasePresenter_Factory<Router>(membersInjector);
  }
}
