/*
 * Supplies PlayersOnBoardingPresenter instances by calling its plain constructor and then filling
 * injected fields through the supplied members injector.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlayersOnBoardingPresenter_Factory implements Factory<PlayersOnBoardingPresenter> {
  private final MembersInjector<PlayersOnBoardingPresenter> membersInjector;

  public PlayersOnBoardingPresenter_Factory(MembersInjector<PlayersOnBoardingPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlayersOnBoardingPresenter get() {  
    PlayersOnBoardingPresenter instance = new PlayersOnBoardingPresenter();
    // Injection follows construction, so the constructor runs before any injected field is set.
    // Each call to get returns a new instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayersOnBoardingPresenter> create(MembersInjector<PlayersOnBoardingPresenter> membersInjector) {
    return new PlayersOnBoardingPresenter_Factory(membersInjector);
  }
}
