/*
 * Fills the injected fields of a SportsFilterPresenter. injectMembers first runs the supertype
 * injector for the base Presenter's members, then assigns the three interactors and the context,
 * each from its own provider. Every provider is asked again on each injectMembers call, so whether
 * two presenters share an interactor depends on what that provider returns. The constructor only
 * stores the injector and providers; nothing is resolved until injectMembers runs.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.filter.SaveSportsFilterInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsCheckDifferencesInteractor;
import ru.vellavio.championat.domain.interactor.lenta.filter.SportsFilterInteractor;
import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportFilterView;

public final class SportsFilterPresenter_MembersInjector implements MembersInjector<SportsFilterPresenter> {
  private final MembersInjector<Presenter<SportFilterView, SportFilterRouter>> supertypeInjector;
  private final Provider<SportsFilterInteractor> sportsFilterInteractorProvider;
  private final Provider<SaveSportsFilterInteractor> saveSportsFilterInteractorProvider;
  private final Provider<SportsCheckDifferencesInteractor> sportsCheckDifferencesInteractorProvider;
  private final Provider<Context> contextProvider;

  public SportsFilterPresenter_MembersInjector(
      MembersInjector<Presenter<SportFilterView, SportFilterRouter>> supertypeInjector, Provider<SportsFilterInteractor> sportsFilterInteractorProvider, Provider<SaveSportsFilterInteractor> saveSportsFilterInteractorProvider, Provider<SportsCheckDifferencesInteractor> sportsCheckDifferencesInteractorProvider, Provider<Context> contextProvider) {  
    // These assert checks run only when Java assertions are enabled; without them a null argument
    // is stored and fails later when used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sportsFilterInteractorProvider != null;
    this.sportsFilterInteractorProvider = sportsFilterInteractorProvider;
    assert saveSportsFilterInteractorProvider != null;
    this.saveSportsFilterInteractorProvider = saveSportsFilterInteractorProvider;
    assert sportsCheckDifferencesInteractorProvider != null;
    this.sportsCheckDifferencesInteractorProvider = sportsCheckDifferencesInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SportsFilterPresenter instance) {  
    // A null instance fails at once instead of after some fields have been assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before this class's own fields, so the fields assigned below come
    // second.
    supertypeInjector.injectMembers(instance);
    // Each provider is called here, once per injection, and its result goes straight into the
    // matching field.
    instance.sportsFilterInteractor = sportsFilterInteractorProvider.get();
    instance.saveSportsFilterInteractor = saveSportsFilterInteractorProvider.get();
    instance.sportsCheckDifferencesInteractor = sportsCheckDifferencesInteractorProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<SportsFilterPresenter> create(
      MembersInjector<Presenter<SportFilterView, SportFilterRouter>> supertypeInjector, Provider<SportsFilterInteractor> sportsFilterInteractorProvider, Provider<SaveSportsFilterInteractor> saveSportsFilterInteractorProvider, Provider<SportsCheckDifferencesInteractor> sportsCheckDifferencesInteractorProvider, Provider<Context> contextProvider) {  
    return new SportsFilterPresenter_MembersInjector(supertypeInjector, sportsFilterInteractorProvider, saveSportsFilterInteractorProvider, sportsCheckDifferencesInteractorProvider, contextProvider);
  }
}
