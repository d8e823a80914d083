/*
 * Injects a StatMatchPresenter: the Presenter base injector runs first, then the interactor field
 * is assigned from its provider. The presenter's field carries a Named qualifier, and which
 * binding this provider yields is decided wherever create is called.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatMatchInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatCalendarView;

public final class StatMatchPresenter_MembersInjector implements MembersInjector<StatMatchPresenter> {
  private final MembersInjector<Presenter<StatCalendarView, MainRouter>> supertypeInjector;
  private final Provider<GetStatMatchInteractor> getStatMatchInteractorProvider;

  public StatMatchPresenter_MembersInjector(MembersInjector<Presenter<StatCalendarView, MainRouter>> supertypeInjector, Provider<GetStatMatchInteractor> getStatMatchInteractorProvider) {  
    // These checks run only with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getStatMatchInteractorProvider != null;
    this.getStatMatchInteractorProvider = getStatMatchInteractorProvider;
  }

  @Override
  public void injectMembers(StatMatchPresenter instance) {  
    // Fails fast on a null target instead of inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A direct assignment to a package-private field, which is possible because this class shares
    // the presenter's package.
    instance.getStatMatchInteractor = getStatMatchInteractorProvider.get();
  }

  public static MembersInjector<StatMatchPresenter> create(MembersInjector<Presenter<StatCalendarView, MainRouter>> supertypeInjector, Provider<GetStatMatchInteractor> getStatMatchInteractorProvider) {  
    return new StatMatchPresenter_MembersInjector(supertypeInjector, getStatMatchInteractorProvider);
  }
}
