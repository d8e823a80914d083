/*
 * Fills the injected fields of a TeamsBasePresenter. The supertype injector first handles the
 * fields declared in Presenter, then each of the four providers supplies one field of this class.
 * The injector holds providers rather than instances, so every injectMembers call asks each
 * provider again. The static create method only wraps the constructor, so both paths take the same
 * five dependencies.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetTeamsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTeamSelectionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SaveTeamToFilterInteractor;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TeamsView;

public final class TeamsBasePresenter_MembersInjector<Router> implements MembersInjector<TeamsBasePresenter<Router>> {
  /**
   * Handles the Presenter-level fields and runs before this class's own fields are set.
   */
  private final MembersInjector<Presenter<TeamsView, Router>> supertypeInjector;
  private final Provider<GetTeamsInteractor> getTeamsInteractorProvider;
  private final Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider;
  private final Provider<SaveTeamToFilterInteractor> saveTeamToFilterInteractorProvider;
  private final Provider<Context> contextProvider;

  public TeamsBasePresenter_MembersInjector(
      MembersInjector<Presenter<TeamsView, Router>> supertypeInjector, 
      Provider<GetTeamsInteractor> getTeamsInteractorProvider, 
      Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider, 
      Provider<SaveTeamToFilterInteractor> saveTeamToFilterInteractorProvider, 
      Provider<Context> contextProvider) {
    // These asserts check for null only when JVM assertions are enabled. Otherwise a null provider
    // is stored and fails only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getTeamsInteractorProvider != null;
    this.getTeamsInteractorProvider = getTeamsInteractorProvider;
    assert removeTeamSelectionInteractorProvider != null;
    this.removeTeamSelectionInteractorProvider = removeTeamSelectionInteractorProvider;
    assert saveTeamToFilterInteractorProvider != null;
    this.saveTeamToFilterInteractorProvider = saveTeamToFilterInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(TeamsBasePresenter<Router> instance) {
    // A null target is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are set first, then this class's fields in declaration order. The fields
    // are package-private, which lets this class in the same package assign them directly.
    supertypeInjector.injectMembers(instance);
    instance.getTeamsInteractor = getTeamsInteractorProvider.get();
    instance.removeTeamSelectionInteractor = removeTeamSelectionInteractorProvider.get();
    instance.saveTeamToFilterInteractor = saveTeamToFilterInteractorProvider.get();
    instance.context = contextProvider.get();
  }

  public static <Router> MembersInjector<TeamsBasePresenter<Router>> create(
      MembersInjector<Presenter<TeamsView, Router>> supertypeInjector, 
      Provider<GetTeamsInteractor> getTeamsInteractorProvider, 
      Provider<RemoveTeamSelectionInteractor> removeTeamSelectionInteractorProvider, 
      Provider<SaveTeamToFilterInteractor> saveTeamToFilterInteractorProvider, 
      Provider<Context> contextProvider) {
    return new TeamsBasePresenter_MembersInjector<Router>(supertypeInjector, getTeamsInteractorProvider, removeTeamSelectionInteractorProvider, saveTeamToFilterInteractorProvider, contextProvider);
  }
}
