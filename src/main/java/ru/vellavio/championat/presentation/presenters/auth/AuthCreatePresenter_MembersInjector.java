/*
 * Sets the injected fields of an AuthCreatePresenter. The injector for AuthBasePresenter handles
 * inherited members first. Then the create-account interactor is taken from its provider and
 * stored in the presenter's package-private field.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.CreateAccountInteractor;
import ru.vellavio.championat.presentation.views.interfaces.AuthCreateView;

public final class AuthCreatePresenter_MembersInjector implements MembersInjector<AuthCreatePresenter> {
  private final MembersInjector<AuthBasePresenter<AuthCreateView>> supertypeInjector;
  private final Provider<CreateAccountInteractor> createAccountInteractorProvider;

  public AuthCreatePresenter_MembersInjector(
      MembersInjector<AuthBasePresenter<AuthCreateView>> supertypeInjector,
      Provider<CreateAccountInteractor> createAccountInteractorProvider) {  
    // Assertions check the constructor arguments only when they are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert createAccountInteractorProvider != null;
    this.createAccountInteractorProvider = createAccountInteractorProvider;
  }

  @Override
  public void injectMembers(AuthCreatePresenter instance) {  
    // Rejects a null target with a clear message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so each presenter gets whatever the binding
    // yields at that moment.
    instance.createAccountInteractor = createAccountInteractorProvider.get();
  }

  public static MembersInjector<AuthCreatePresenter> create(
      MembersInjector<AuthBasePresenter<AuthCreateView>> supertypeInjector,
      Provider<CreateAccountInteractor> createAccountInteractorProvider) {  
    return new AuthCreatePresenter_MembersInjector(supertypeInjector, createAccountInteractorProvider);
  }
}
