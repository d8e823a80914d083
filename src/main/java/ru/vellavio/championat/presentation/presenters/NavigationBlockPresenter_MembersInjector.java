/*
 * Fills the injected fields of a NavigationBlockPresenter. The injector for the base Presenter
 * type handles the inherited members first. Then the logout, current-user and my-feed-filter
 * interactors are assigned from their providers. The factory calls injectMembers once, right after
 * it constructs the presenter. Each provider is asked for a value on every injection, so what a
 * presenter receives depends on how each provider is bound.
 */
package ru.vellavio.championat.presentation.presenters;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.Interactor;
import ru.vellavio.championat.domain.interactor.auth.AuthLogoutInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.domain.model.auth.User;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.views.interfaces.NavigationBlockView;

public final class NavigationBlockPresenter_MembersInjector implements MembersInjector<NavigationBlockPresenter> {
  private final MembersInjector<Presenter<NavigationBlockView, MainRouter>> supertypeInjector;
  private final Provider<AuthLogoutInteractor> authLogoutInteractorProvider;
  private final Provider<Interactor<User, Void>> getCurrentUserInteractorProvider;
  private final Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider;

  public NavigationBlockPresenter_MembersInjector(
      MembersInjector<Presenter<NavigationBlockView, MainRouter>> supertypeInjector,
      Provider<AuthLogoutInteractor> authLogoutInteractorProvider,
      Provider<Interactor<User, Void>> getCurrentUserInteractorProvider,
      Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {  
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authLogoutInteractorProvider != null;
    this.authLogoutInteractorProvider = authLogoutInteractorProvider;
    assert getCurrentUserInteractorProvider != null;
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    assert hasMyFeedFilterInteractorProvider != null;
    this.hasMyFeedFilterInteractorProvider = hasMyFeedFilterInteractorProvider;
  }

  @Override
  public void injectMembers(NavigationBlockPresenter instance) {  
    // A null target fails fast with an explicit message instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields, so inherited state is set
    // first.
    supertypeInjector.injectMembers(instance);
    instance.authLogoutInteractor = authLogoutInteractorProvider.get();
    instance.getCurrentUserInteractor = getCurrentUserInteractorProvider.get();
    instance.hasMyFeedFilterInteractor = hasMyFeedFilterInteractorProvider.get();
  }

  public static MembersInjector<NavigationBlockPresenter> create(
      MembersInjector<Presenter<NavigationBlockView, MainRouter>> supertypeInjector,
      Provider<AuthLogoutInteractor> authLogoutInteractorProvider,
      Provider<Interactor<User, Void>> getCurrentUserInteractorProvider,
      Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {  
    return new NavigationBlockPresenter_MembersInjector(supertypeInjector, authLogoutInteractorProvider, getCurrentUserInteractorProvider, hasMyFeedFilterInteractorProvider);
  }
}
