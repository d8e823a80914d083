/*
 * Provides SportsTeamOnBoardingPresenter objects. Each get call builds a new presenter with the
 * no-argument constructor and then passes it to the stored members injector.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SportsTeamOnBoardingPresenter_Factory implements Factory<SportsTeamOnBoardingPresenter> {
  private final MembersInjector<SportsTeamOnBoardingPresenter> membersInjector;

  public SportsTeamOnBoardingPresenter_Factory(MembersInjector<SportsTeamOnBoardingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SportsTeamOnBoardingPresenter get() {  
    SportsTeamOnBoardingPresenter instance = new SportsTeamOnBoardingPresenter();
    // The order matters: members are set only after the constructor returns, so constructor code
    // must not depend on them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SportsTeamOnBoardingPresenter> create(MembersInjector<SportsTeamOnBoardingPresenter> membersInjector) {
    return new SportsTeamOnBoardingPresenter_Factory(membersInjector);
  }
}
