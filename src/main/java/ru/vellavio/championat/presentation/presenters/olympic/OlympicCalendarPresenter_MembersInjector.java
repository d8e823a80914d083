/*
 * Injects an OlympicCalendarPresenter's fields after construction. It first runs the Presenter
 * base injector and then sets the interactor field from its Provider.
 */
package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMatchesInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.OlympicCalendarView;

public final class OlympicCalendarPresenter_MembersInjector implements MembersInjector<OlympicCalendarPresenter> {
  private final MembersInjector<Presenter<OlympicCalendarView, MainRouter>> supertypeInjector;
  private final Provider<OlympicMatchesInteractor> interactorProvider;

  /**
   * The non-null checks are assert statements, which run only when assertions are enabled.
   */
  public OlympicCalendarPresenter_MembersInjector(MembersInjector<Presenter<OlympicCalendarView, MainRouter>> supertypeInjector, Provider<OlympicMatchesInteractor> interactorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(OlympicCalendarPresenter instance) {
    // A null presenter is rejected before the base injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first. The interactor is fetched once per call, so whether
    // presenters share it depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<OlympicCalendarPresenter> create(MembersInjector<Presenter<OlympicCalendarView, MainRouter>> supertypeInjector, Provider<OlympicMatchesInteractor> interactorProvider) {
      return new OlympicCalendarPresenter_MembersInjector(supertypeInjector, interactorProvider);
  }
}
