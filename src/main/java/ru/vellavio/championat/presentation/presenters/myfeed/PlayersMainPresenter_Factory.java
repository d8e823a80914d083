/*
 * Builds a PlayersMainPresenter: it constructs the presenter with its no-argument constructor,
 * then hands it to the injector.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlayersMainPresenter_Factory implements Factory<PlayersMainPresenter> {
  private final MembersInjector<PlayersMainPresenter> membersInjector;

  public PlayersMainPresenter_Factory(MembersInjector<PlayersMainPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlayersMainPresenter get() {  
    PlayersMainPresenter instance = new PlayersMainPresenter();
    // Fields are injected only after the constructor returns, so the constructor cannot use
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayersMainPresenter> create(MembersInjector<PlayersMainPresenter> membersInjector) {
    return new PlayersMainPresenter_Factory(membersInjector);
  }
}
