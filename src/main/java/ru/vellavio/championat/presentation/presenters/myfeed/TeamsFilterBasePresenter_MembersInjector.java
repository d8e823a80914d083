/*
 * Fills the two injected fields of a TeamsFilterBasePresenter after the supertype injector has set
 * the fields declared in Presenter. Every injectMembers call asks both providers anew, and create
 * is a static shortcut to the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTeamSelectionInteractor;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TeamsFilterView;

public final class TeamsFilterBasePresenter_MembersInjector<Router> implements MembersInjector<TeamsFilterBasePresenter<Router>> {
  private final MembersInjector<Presenter<TeamsFilterView, Router>> supertypeInjector;
  private final Provider<GetTeamsFilterInteractor> getTeamsFilterInteractorProvider;
  private final Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider;

  public TeamsFilterBasePresenter_MembersInjector(
      MembersInjector<Presenter<TeamsFilterView, Router>> supertypeInjector, 
      Provider<GetTeamsFilterInteractor> getTeamsFilterInteractorProvider, 
      Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider) {
    // These asserts check the arguments only when assertions are enabled, so a null provider would
    // otherwise surface only inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getTeamsFilterInteractorProvider != null;
    this.getTeamsFilterInteractorProvider = getTeamsFilterInteractorProvider;
    assert removeTeamSelectionInteractorProvider != null;
    this.removeTeamSelectionInteractorProvider = removeTeamSelectionInteractorProvider;
  }

  @Override
  public void injectMembers(TeamsFilterBasePresenter<Router> instance) {
    // A null target is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first so the Presenter part is set up before the two interactors are
    // assigned directly to the package-private fields.
    supertypeInjector.injectMembers(instance);
    instance.getTeamsFilterInteractor = getTeamsFilterInteractorProvider.get();
    instance.removeTeamSelectionInteractor = removeTeamSelectionInteractorProvider.get();
  }

  public static <Router> MembersInjector<TeamsFilterBasePresenter<Router>> create(
      MembersInjector<Presenter<TeamsFilterView, Router>> supertypeInjector, 
      Provider<GetTeamsFilterInteractor> getTeamsFilterInteractorProvider, 
      Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider) {
    return new TeamsFilterBasePresenter_MembersInjector<Router>(supertypeInjector, getTeamsFilterInteractorProvider, removeTeamSelectionInteractorProvider);
  }
}
