/*
 * Fills the injectable fields of a StatTablePresenter that already exists. injectMembers first
 * delegates to the injector for the Presenter base type, then assigns the interactor from its
 * provider. It can assign that field directly because the field is package-private and this class
 * shares the package. The provider is asked again on every injectMembers call.
 */
package ru.vellavio.championat.presentation.presenters.stat;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.stat.GetStatTableInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.StatTableView;

public final class StatTablePresenter_MembersInjector implements MembersInjector<StatTablePresenter> {
  private final MembersInjector<Presenter<StatTableView, MainRouter>> supertypeInjector;
  private final Provider<GetStatTableInteractor> getStatTableInteractorProvider;

  public StatTablePresenter_MembersInjector(MembersInjector<Presenter<StatTableView, MainRouter>> supertypeInjector, Provider<GetStatTableInteractor> getStatTableInteractorProvider) {  
    // Java asserts run only when assertions are enabled. Without them, a null argument is stored
    // here and fails later on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getStatTableInteractorProvider != null;
    this.getStatTableInteractorProvider = getStatTableInteractorProvider;
  }

  @Override
  public void injectMembers(StatTablePresenter instance) {  
    // A null target is rejected before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, so the interactor is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.getStatTableInteractor = getStatTableInteractorProvider.get();
  }

  public static MembersInjector<StatTablePresenter> create(MembersInjector<Presenter<StatTableView, MainRouter>> supertypeInjector, Provider<GetStatTableInteractor> getStatTableInteractorProvider) {  
    return new StatTablePresenter_MembersInjector(supertypeInjector, getStatTableInteractorProvider);
  }
}
