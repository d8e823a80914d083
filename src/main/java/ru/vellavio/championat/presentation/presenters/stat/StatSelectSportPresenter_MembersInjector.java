/*
 * Injects a StatSelectSportPresenter: the base Presenter injector runs first, then the
 * watched-tour interactor field is assigned from its provider. create only wraps the constructor.
 * The presenter's field carries a Named qualifier, and which binding the provider yields is
 * decided where create is called.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.tour.GetWatchedTourInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatSelectSportView;

public final class StatSelectSportPresenter_MembersInjector implements MembersInjector<StatSelectSportPresenter> {
  private final MembersInjector<Presenter<StatSelectSportView, MainRouter>> supertypeInjector;
  private final Provider<GetWatchedTourInteractor> getWatchedToursInteractorProvider;

  public StatSelectSportPresenter_MembersInjector(MembersInjector<Presenter<StatSelectSportView, MainRouter>> supertypeInjector, Provider<GetWatchedTourInteractor> getWatchedToursInteractorProvider) {  
    // These checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getWatchedToursInteractorProvider != null;
    this.getWatchedToursInteractorProvider = getWatchedToursInteractorProvider;
  }

  @Override
  public void injectMembers(StatSelectSportPresenter instance) {  
    // Fails fast on a null target instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct assignment to a package-private field, which works because this class shares the
    // presenter's package.
    instance.getWatchedToursInteractor = getWatchedToursInteractorProvider.get();
  }

  public static MembersInjector<StatSelectSportPresenter> create(MembersInjector<Presenter<StatSelectSportView, MainRouter>> supertypeInjector, Provider<GetWatchedTourInteractor> getWatchedToursInteractorProvider) {  
    return new StatSelectSportPresenter_MembersInjector(supertypeInjector, getWatchedToursInteractorProvider);
  }
}
