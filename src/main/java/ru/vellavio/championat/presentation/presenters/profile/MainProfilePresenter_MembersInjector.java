/*
 * Completes a constructed MainProfilePresenter. The base Presenter members come first; then the
 * context and both auth interactors are taken from their providers, each asked again on every
 * injection. All four collaborators are fixed when the injector is constructed, and create simply
 * calls the constructor.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;
import ru.vellavio.championat.domain.interactor.auth.GetCurrentUserInteractor;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MainProfileView;

/**
 * Injects the presenter's fields after the Presenter members.
 */
public final class MainProfilePresenter_MembersInjector implements MembersInjector<MainProfilePresenter> {
  private final MembersInjector<Presenter<MainProfileView, MainRouter>> supertypeInjector;
  private final Provider<Context> contextProvider;
  private final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;
  private final Provider<AuthLogoutInteractor> authLogoutInteractorProvider;

  public MainProfilePresenter_MembersInjector(MembersInjector<Presenter<MainProfileView, MainRouter>> supertypeInjector, Provider<Context> contextProvider, Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider, Provider<AuthLogoutInteractor> authLogoutInteractorProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getCurrentUserInteractorProvider != null;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    assert authLogoutInteractorProvider != null;
    this.authLogoutInteractorProvider = authLogoutInteractorProvider;
  }

  @Override
  public void injectMembers(MainProfilePresenter instance) {  
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base members are set first, then the subclass fields in the order the presenter declares
    // them.
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
    // The @Named qualifiers on the presenter's fields are resolved where these providers are
    // built. Here each value is simply assigned.
    instance.getCurrentUserInteractor = getCurrentUserInteractorProvider.get();
    // This interactor serves both logout execution and the observer registration in onStart. Both
    // must therefore reach the same object, which this single assignment ensures.
    instance.authLogoutInteractor = authLogoutInteractorProvider.get();
  }

  public static MembersInjector<MainProfilePresenter> create(MembersInjector<Presenter<MainProfileView, MainRouter>> supertypeInjector, Provider<Context> contextProvider, Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider, Provider<AuthLogoutInteractor> authLogoutInteractorProvider) {  
    return new MainProfilePresenter_MembersInjector(supertypeInjector, contextProvider, getCurrentUserInteractorProvider, authLogoutInteractorProvider);
  }
}
