/*
 * Fills the two interactor fields of a StatPlayersPresenter after the Presenter base injector has
 * run. create and the constructor only store the base injector and one provider for each
 * interactor. The fields are package-private, so this class assigns them directly. The players
 * provider and the headers provider are kept separate because the presenter needs both of them.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatHeadersInteractor;
import ru.vellavio.championat.domain.interactor.stat.GetStatPlayersInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatPlayersView;

public final class StatPlayersPresenter_MembersInjector implements MembersInjector<StatPlayersPresenter> {
  private final MembersInjector<Presenter<StatPlayersView, MainRouter>> supertypeInjector;
  private final Provider<GetStatPlayersInteractor> getStatPlayersInteractorProvider;
  private final Provider<GetStatHeadersInteractor> getStatHeadersInteractorProvider;

  public StatPlayersPresenter_MembersInjector(MembersInjector<Presenter<StatPlayersView, MainRouter>> supertypeInjector, Provider<GetStatPlayersInteractor> getStatPlayersInteractorProvider, Provider<GetStatHeadersInteractor> getStatHeadersInteractorProvider) {  
    // These null checks apply only with assertions on; otherwise a null provider fails at
    // injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getStatPlayersInteractorProvider != null;
    this.getStatPlayersInteractorProvider = getStatPlayersInteractorProvider;
    assert getStatHeadersInteractorProvider != null;
    this.getStatHeadersInteractorProvider = getStatHeadersInteractorProvider;
  }

  @Override
  public void injectMembers(StatPlayersPresenter instance) {  
    // Fails fast on a null target instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, matching construction order.
    supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection. Whether the two interactors are new or shared
    // objects depends on their bindings.
    instance.getStatPlayersInteractor = getStatPlayersInteractorProvider.get();
    instance.getStatHeadersInteractor = getStatHeadersInteractorProvider.get();
  }

  public static MembersInjector<StatPlayersPresenter> create(MembersInjector<Presenter<StatPlayersView, MainRouter>> supertypeInjector, Provider<GetStatPlayersInteractor> getStatPlayersInteractorProvider, Provider<GetStatHeadersInteractor> getStatHeadersInteractorProvider) {  
    return new StatPlayersPresenter_MembersInjector(supertypeInjector, getStatPlayersInteractorProvider, getStatHeadersInteractorProvider);
  }
}
