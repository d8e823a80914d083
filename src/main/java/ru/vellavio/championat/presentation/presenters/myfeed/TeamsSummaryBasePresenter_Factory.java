/*
 * Produces TeamsSummaryBasePresenter instances by constructing one directly and then running the
 * stored members injector on it before returning it.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamsSummaryBasePresenter_Factory implements Factory<TeamsSummaryBasePresenter> {
  private final MembersInjector<TeamsSummaryBasePresenter> membersInjector;

  public TeamsSummaryBasePresenter_Factory(MembersInjector<TeamsSummaryBasePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamsSummaryBasePresenter get() {  
    TeamsSummaryBasePresenter instance = new TeamsSummaryBasePresenter();
    // Injection happens after construction, so the constructor sees no injected fields. Each get
    // call returns a new object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamsSummaryBasePresenter> create(MembersInjector<TeamsSummaryBasePresenter> membersInjector) {
    return new TeamsSummaryBasePresenter_Factory(membersInjector);
  }
}
