/*
 * Injects the fields declared by PlayersBasePresenter for a given router type. injectMembers runs
 * the Presenter superclass injector first. It then assigns, in order, the players interactor, the
 * remove-selection interactor, the save-to-filter interactor and the Android Context, each from
 * its own provider. create is a static generic shorthand for the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.GetPlayersInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemovePlayerSelectionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SavePlayerToFilterInteractor;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.PlayersView;

/**
 * The Router parameter only flows into the superclass injector's type; no field assigned here
 * depends on it.
 */
public final class PlayersBasePresenter_MembersInjector<Router> implements MembersInjector<PlayersBasePresenter<Router>> {
  private final MembersInjector<Presenter<PlayersView, Router>> supertypeInjector;
  private final Provider<GetPlayersInteractor> getPlayersInteractorProvider;
  private final Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider;
  private final Provider<SavePlayerToFilterInteractor> savePlayerToFilterInteractorProvider;
  private final Provider<Context> contextProvider;

  public PlayersBasePresenter_MembersInjector(MembersInjector<Presenter<PlayersView, Router>> supertypeInjector, Provider<GetPlayersInteractor> getPlayersInteractorProvider, Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider, Provider<SavePlayerToFilterInteractor> savePlayerToFilterInteractorProvider, Provider<Context> contextProvider) {
    // Each assert checks an argument for null only when the JVM runs with assertions enabled.
    // Otherwise a null provider is stored, and injectMembers throws when it calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPlayersInteractorProvider != null;
    this.getPlayersInteractorProvider = getPlayersInteractorProvider;
    assert removePlayerSelectionInteractorProvider != null;
    this.removePlayerSelectionInteractorProvider = removePlayerSelectionInteractorProvider;
    assert savePlayerToFilterInteractorProvider != null;
    this.savePlayerToFilterInteractorProvider = savePlayerToFilterInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PlayersBasePresenter<Router> instance) {
    // A null target throws before the superclass injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, so Presenter's own state is in place before the subclass
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.getPlayersInteractor = getPlayersInteractorProvider.get();
    instance.removePlayerSelectionInteractor = removePlayerSelectionInteractorProvider.get();
    instance.savePlayerToFilterInteractor = savePlayerToFilterInteractorProvider.get();
    // Which Context is supplied is decided by its binding, not by this injector.
    instance.context = contextProvider.get();
  }

  /**
   * The type argument is inferred from the injector and providers passed in.
   */
  public static <Router> MembersInjector<PlayersBasePresenter<Router>> create(MembersInjector<Presenter<PlayersView, Router>> supertypeInjector, Provider<GetPlayersInteractor> getPlayersInteractorProvider, Provider<RemovePlayerSelectionInteractor> removePlayerSelectionInteractorProvider, Provider<SavePlayerToFilterInteractor> savePlayerToFilterInteractorProvider, Provider<Context> contextProvider) {
    return new PlayersBasePresenter_MembersInjector<Router>(supertypeInjector, getPlayersInteractorProvider, removePlayerSelectionInteractorProvider, savePlayerToFilterInteractorProvider, contextProvider);
  }
}
