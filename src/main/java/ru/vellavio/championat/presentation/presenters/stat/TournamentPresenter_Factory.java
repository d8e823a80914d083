/*
 * Produces TournamentPresenter instances for Dagger. get builds the presenter with its empty
 * constructor and then applies the members injector, so the interactor is set before any caller
 * can reach setTourRef.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TournamentPresenter_Factory implements Factory<TournamentPresenter> {
  private final MembersInjector<TournamentPresenter> membersInjector;

  public TournamentPresenter_Factory(MembersInjector<TournamentPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TournamentPresenter get() {  
    TournamentPresenter instance = new TournamentPresenter();
    // This must run before setTourRef is used, because setTourRef dereferences the interactor that
    // this step assigns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TournamentPresenter> create(MembersInjector<TournamentPresenter> membersInjector) {  
    return new TournamentPresenter_Factory(membersInjector);
  }
}
