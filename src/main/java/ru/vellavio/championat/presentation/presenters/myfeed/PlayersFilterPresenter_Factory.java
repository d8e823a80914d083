/*
 * Dagger factory for PlayersFilterPresenter. get calls the no-argument constructor, then hands the
 * instance to the stored members injector for field injection, returning a new presenter on each
 * call.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlayersFilterPresenter_Factory implements Factory<PlayersFilterPresenter> {
  private final MembersInjector<PlayersFilterPresenter> membersInjector;

  public PlayersFilterPresenter_Factory(MembersInjector<PlayersFilterPresenter> membersInjector) {
    // The null assert runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlayersFilterPresenter get() {
    PlayersFilterPresenter instance = new PlayersFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayersFilterPresenter> create(MembersInjector<PlayersFilterPresenter> membersInjector) {
    return new PlayersFilterPresenter_Factory(membersInjector);
  }
}
