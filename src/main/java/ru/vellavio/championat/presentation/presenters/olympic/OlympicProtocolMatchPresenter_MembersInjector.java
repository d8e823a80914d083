/*
 * Fills the injected fields of an OlympicProtocolMatchPresenter. injectMembers first hands the
 * object to the injector for the Presenter base type, then assigns the interactor field from its
 * provider. create only wraps the constructor. The field is package-private, which is what lets
 * this class in the same package assign it directly.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.GetMatchOlympicProtocolInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;

public final class OlympicProtocolMatchPresenter_MembersInjector implements MembersInjector<OlympicProtocolMatchPresenter> {
  private final MembersInjector<Presenter<OlympicProtocolMatchView, MainRouter>> supertypeInjector;
  private final Provider<GetMatchOlympicProtocolInteractor> getMatchOlympicProtocolInteractorProvider;

  public OlympicProtocolMatchPresenter_MembersInjector(MembersInjector<Presenter<OlympicProtocolMatchView, MainRouter>> supertypeInjector, Provider<GetMatchOlympicProtocolInteractor> getMatchOlympicProtocolInteractorProvider) {  
    // These null checks apply only when assertions are enabled; without them, null collaborators
    // are stored and fail on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMatchOlympicProtocolInteractorProvider != null;
    this.getMatchOlympicProtocolInteractorProvider = getMatchOlympicProtocolInteractorProvider;
  }

  @Override
  public void injectMembers(OlympicProtocolMatchPresenter instance) {  
    // A null target is rejected here with a clear message instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, the same order in which construction
    // runs.
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on each injection, so whether presenters share an interactor depends
    // on the provider's binding.
    instance.getMatchOlympicProtocolInteractor = getMatchOlympicProtocolInteractorProvider.get();
  }

  public static MembersInjector<OlympicProtocolMatchPresenter> create(MembersInjector<Presenter<OlympicProtocolMatchView, MainRouter>> supertypeInjector, Provider<GetMatchOlympicProtocolInteractor> getMatchOlympicProtocolInteractorProvider) {  
    return new OlympicProtocolMatchPresenter_MembersInjector(supertypeInjector, getMatchOlympicProtocolInteractorProvider);
  }
}
