/*
 * Fills the injectable fields of a PlayersFilterPresenter for Dagger. It first runs the supertype
 * injector for the fields declared in the Presenter base class, then sets the presenter's two
 * interactor fields, each from its own provider. The static create method builds an injector from
 * the three dependencies.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetPlayersFilterInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemovePlayerSelectionInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PlayersFilterView;

public final class PlayersFilterPresenter_MembersInjector implements MembersInjector<PlayersFilterPresenter> {
  private final MembersInjector<Presenter<PlayersFilterView, MainRouter>> supertypeInjector;
  private final Provider<GetPlayersFilterInteractor> getPlayersFilterInteractorProvider;
  private final Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider;

  public PlayersFilterPresenter_MembersInjector(
      MembersInjector<Presenter<PlayersFilterView, MainRouter>> supertypeInjector,
      Provider<GetPlayersFilterInteractor> getPlayersFilterInteractorProvider,
      Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is, and the call that uses it throws when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPlayersFilterInteractorProvider != null;
    this.getPlayersFilterInteractorProvider = getPlayersFilterInteractorProvider;
    assert removePlayerSelectionInteractorProvider != null;
    this.removePlayerSelectionInteractorProvider = removePlayerSelectionInteractorProvider;
  }

  @Override
  public void injectMembers(PlayersFilterPresenter instance) {
    // A null target is rejected before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields, so the inherited presenter
    // state is in place first. Each provider's get is called once per injection.
    supertypeInjector.injectMembers(instance);
    instance.getPlayersFilterInteractor = getPlayersFilterInteractorProvider.get();
    instance.removePlayerSelectionInteractor = removePlayerSelectionInteractorProvider.get();
  }

  /**
   * Static entry point that wraps the three dependencies in a new injector.
   */
  public static MembersInjector<PlayersFilterPresenter> create(
      MembersInjector<Presenter<PlayersFilterView, MainRouter>> supertypeInjector,
      Provider<GetPlayersFilterInteractor> getPlayersFilterInteractorProvider,
      Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider) {  
      return new PlayersFilterPresenter_MembersInjector(supertypeInjector, getPlayersFilterInteractorProvider, removePlayerSelectionInteractorProvider);
  }
}
