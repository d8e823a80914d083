package ru.vellavio.championat.presentation.presenters.olympic;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.olympic.OlympicMedalsInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.OlympicMedalView;

/**
 * Injects an OlympicMedalPresenter's fields. It runs the base Presenter injector and then fills
 * the interactor field from one Provider.
 */
public final class OlympicMedalPresenter_MembersInjector implements MembersInjector<OlympicMedalPresenter> {
  private final MembersInjector<Presenter<OlympicMedalView, MainRouter>> supertypeInjector;
  private final Provider<OlympicMedalsInteractor> interactorProvider;

  /**
   * Both arguments are only asserted non-null, and the check runs only when assertions are
   * enabled.
   */
  public OlympicMedalPresenter_MembersInjector(MembersInjector<Presenter<OlympicMedalView, MainRouter>> supertypeInjector, Provider<OlympicMedalsInteractor> interactorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(OlympicMedalPresenter instance) {
    // A null presenter fails fast with a NullPointerException, and no dependency is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, so everything Presenter declares is set before the subclass
    // interactor. The interactor comes from a single provider.get() per injection.
    supertypeInjector.injectMembers(instance);
    instance.interactor = interactorProvider.get();
  }

  public static MembersInjector<OlympicMedalPresenter> create(MembersInjector<Presenter<OlympicMedalView, MainRouter>> supertypeInjector, Provider<OlympicMedalsInteractor> interactorProvider) {
      return new OlympicMedalPresenter_MembersInjector(supertypeInjector, interactorProvider);
  }
}
