/*
 * Injects the dependencies of a MatchesPresenter after construction. The base Presenter fields are
 * filled first through the supertype injector, and then the matches interactor comes from its
 * provider. A null instance is rejected before anything is resolved.
 */
package ru.vellavio.championat.presentation.presenters.match;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.match.GetMatchesInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MatchesView;

public final class MatchesPresenter_MembersInjector implements MembersInjector<MatchesPresenter> {
  private final MembersInjector<Presenter<MatchesView, MainRouter>> supertypeInjector;
  private final Provider<GetMatchesInteractor> getMatchesInteractorProvider;

  public MatchesPresenter_MembersInjector(
      MembersInjector<Presenter<MatchesView, MainRouter>> supertypeInjector,
      Provider<GetMatchesInteractor> getMatchesInteractorProvider) {
    // This check runs only with JVM assertions enabled; without them a null provider fails only
    // later, when injectMembers calls get().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMatchesInteractorProvider != null;
    this.getMatchesInteractorProvider = getMatchesInteractorProvider;
  }

  @Override
  public void injectMembers(MatchesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector runs first and sets the inherited view and router fields, if that
    // injector sets them.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, and the field is assigned directly, so it must not
    // be private.
    instance.getMatchesInteractor = getMatchesInteractorProvider.get();
  }

  public static MembersInjector<MatchesPresenter> create(
      MembersInjector<Presenter<MatchesView, MainRouter>> supertypeInjector,
      Provider<GetMatchesInteractor> getMatchesInteractorProvider) {
    return new MatchesPresenter_MembersInjector(supertypeInjector, getMatchesInteractorProvider);
  }
}
