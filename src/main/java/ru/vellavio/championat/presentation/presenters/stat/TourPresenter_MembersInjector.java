/*
 * Fills the injectable fields of an existing TourPresenter. injectMembers first runs the injector
 * for the Presenter base type, then sets the package-private interactor field from its provider.
 * It asks the provider on every call, so the provider's own binding decides whether the same
 * interactor comes back each time.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetTourInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.ToursView;

public final class TourPresenter_MembersInjector implements MembersInjector<TourPresenter> {
  private final MembersInjector<Presenter<ToursView, MainRouter>> supertypeInjector;
  private final Provider<GetTourInteractor> getTourInteractorProvider;

  public TourPresenter_MembersInjector(MembersInjector<Presenter<ToursView, MainRouter>> supertypeInjector, Provider<GetTourInteractor> getTourInteractorProvider) {  
    // These asserts check for null only when assertions are enabled. Otherwise a null argument
    // surfaces later as a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getTourInteractorProvider != null;
    this.getTourInteractorProvider = getTourInteractorProvider;
  }

  @Override
  public void injectMembers(TourPresenter instance) {  
    // A null target fails immediately with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected first, then the interactor field.
    supertypeInjector.injectMembers(instance);
    instance.getTourInteractor = getTourInteractorProvider.get();
  }

  public static MembersInjector<TourPresenter> create(MembersInjector<Presenter<ToursView, MainRouter>> supertypeInjector, Provider<GetTourInteractor> getTourInteractorProvider) {  
    return new TourPresenter_MembersInjector(supertypeInjector, getTourInteractorProvider);
  }
}
