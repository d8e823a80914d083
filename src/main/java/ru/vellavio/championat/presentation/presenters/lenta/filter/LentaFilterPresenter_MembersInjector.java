/*
 * Fills the injectable fields of a LentaFilterPresenter. injectMembers first runs the injector for
 * the Presenter superclass, then assigns getSportsInteractor from its provider. The factory in
 * this package calls it right after construction, because the presenter receives its interactor
 * through a field rather than the constructor.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.lenta.GetLentaSportFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.lenta.filter.SportFilterView;

public final class LentaFilterPresenter_MembersInjector implements MembersInjector<LentaFilterPresenter> {
  private final MembersInjector<Presenter<SportFilterView, MainRouter>> supertypeInjector;
  private final Provider<GetLentaSportFilterInteractor> getSportsInteractorProvider;

  public LentaFilterPresenter_MembersInjector(MembersInjector<Presenter<SportFilterView, MainRouter>> supertypeInjector, Provider<GetLentaSportFilterInteractor> getSportsInteractorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getSportsInteractorProvider != null;
    this.getSportsInteractorProvider = getSportsInteractorProvider;
  }

  @Override
  public void injectMembers(LentaFilterPresenter instance) {
    // A null target throws NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, following the class hierarchy.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share one interactor is
    // decided by its binding, not here.
    instance.getSportsInteractor = getSportsInteractorProvider.get();
  }

  public static MembersInjector<LentaFilterPresenter> create(MembersInjector<Presenter<SportFilterView, MainRouter>> supertypeInjector, Provider<GetLentaSportFilterInteractor> getSportsInteractorProvider) {
    return new LentaFilterPresenter_MembersInjector(supertypeInjector, getSportsInteractorProvider);
  }
}
