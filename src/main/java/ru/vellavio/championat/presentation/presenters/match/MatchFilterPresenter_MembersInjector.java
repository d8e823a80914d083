/*
 * Fills the injected fields of a MatchFilterPresenter. It first lets the injector for the
 * Presenter base type fill the inherited fields, then sets the interactor field from its provider,
 * so the superclass state is in place before the subclass field. A null instance is rejected with
 * a NullPointerException instead of being passed on.
 */
package ru.vellavio.championat.presentation.presenters.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.match.GetMatchSportFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportsMultiChoiceView;

public final class MatchFilterPresenter_MembersInjector implements MembersInjector<MatchFilterPresenter> {
  private final MembersInjector<Presenter<SportsMultiChoiceView, MainRouter>> supertypeInjector;
  private final Provider<GetMatchSportFilterInteractor> getMatchSportFilterInteractorProvider;

  public MatchFilterPresenter_MembersInjector(MembersInjector<Presenter<SportsMultiChoiceView, MainRouter>> supertypeInjector, Provider<GetMatchSportFilterInteractor> getMatchSportFilterInteractorProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMatchSportFilterInteractorProvider != null;
    this.getMatchSportFilterInteractorProvider = getMatchSportFilterInteractorProvider;
  }

  @Override
  public void injectMembers(MatchFilterPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs on each injection, so whether presenters share one interactor depends on
    // the provider's binding.
    instance.getMatchSportFilterInteractor = getMatchSportFilterInteractorProvider.get();
  }

  public static MembersInjector<MatchFilterPresenter> create(MembersInjector<Presenter<SportsMultiChoiceView, MainRouter>> supertypeInjector, Provider<GetMatchSportFilterInteractor> getMatchSportFilterInteractorProvider) {    
    return new MatchFilterPresenter_MembersInjector(supertypeInjector, getMatchSportFilterInteractorProvider);
  }
}
