/*
 * Fills the injectable fields of an existing TournamentPresenter. injectMembers first delegates to
 * the injector for the Presenter base type, then assigns the interactor from its provider. It can
 * do so directly because the field is package-private and shares this package. A fresh provider
 * lookup happens on every injectMembers call.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetTournamentInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TournamentView;

public final class TournamentPresenter_MembersInjector implements MembersInjector<TournamentPresenter> {
  private final MembersInjector<Presenter<TournamentView, MainRouter>> supertypeInjector;
  private final Provider<GetTournamentInteractor> tournamentInteractorProvider;

  public TournamentPresenter_MembersInjector(MembersInjector<Presenter<TournamentView, MainRouter>> supertypeInjector, Provider<GetTournamentInteractor> tournamentInteractorProvider) {  
    // These asserts take effect only when assertions are enabled. Without them, a null provider or
    // injector is kept and fails only when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert tournamentInteractorProvider != null;
    this.tournamentInteractorProvider = tournamentInteractorProvider;
  }

  @Override
  public void injectMembers(TournamentPresenter instance) {  
    // A null target is rejected before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This assignment is what makes setTourRef usable. Until it runs, the field is null.
    instance.tournamentInteractor = tournamentInteractorProvider.get();
  }

  public static MembersInjector<TournamentPresenter> create(MembersInjector<Presenter<TournamentView, MainRouter>> supertypeInjector, Provider<GetTournamentInteractor> tournamentInteractorProvider) {  
    return new TournamentPresenter_MembersInjector(supertypeInjector, tournamentInteractorProvider);
  }
}
