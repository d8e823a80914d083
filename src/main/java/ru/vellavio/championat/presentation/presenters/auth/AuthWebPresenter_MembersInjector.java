/*
 * Sets the injected fields of an AuthWebPresenter. It first runs the injector for
 * AuthSocialPresenter<AuthSocialView>, which as AuthSocialPresenter_MembersInjector fills
 * authGetSourceInteractor after the AuthBasePresenter fields. It then assigns the social login and
 * Twitter account interactors from their providers.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthBySocialInteractor;
import ru.vellavio.championat.domain.interactor.auth.CreateTwitterAccountInteractor;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;

public final class AuthWebPresenter_MembersInjector implements MembersInjector<AuthWebPresenter>  {
  private final MembersInjector<AuthSocialPresenter<AuthSocialView>> supertypeInjector;
  private final Provider<AuthBySocialInteractor> authBySocialInteractorProvider;
  private final Provider<CreateTwitterAccountInteractor> createTwitterAccountInteractorProvider;

  /**
   * The asserts only fire with assertions enabled. The static create method passes its arguments
   * straight to this constructor.
   */
  public AuthWebPresenter_MembersInjector(
      MembersInjector<AuthSocialPresenter<AuthSocialView>> supertypeInjector, Provider<AuthBySocialInteractor> authBySocialInteractorProvider, Provider<CreateTwitterAccountInteractor> createTwitterAccountInteractorProvider)  {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authBySocialInteractorProvider != null;
    this.authBySocialInteractorProvider = authBySocialInteractorProvider;
    assert createTwitterAccountInteractorProvider != null;
    this.createTwitterAccountInteractorProvider = createTwitterAccountInteractorProvider;
  }

  @Override
  public void injectMembers(AuthWebPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are set before this class's two fields, so one call fills the whole chain of
    // presenter classes.
    supertypeInjector.injectMembers(instance);
    instance.authBySocialInteractor = authBySocialInteractorProvider.get();
    // Each injection asks the providers anew; whether two presenters share an interactor depends
    // on the providers' scope.
    instance.createTwitterAccountInteractor = createTwitterAccountInteractorProvider.get();
  }

  public static MembersInjector<AuthWebPresenter> create(
      MembersInjector<AuthSocialPresenter<AuthSocialView>> supertypeInjector, Provider<AuthBySocialInteractor> authBySocialInteractorProvider, Provider<CreateTwitterAccountInteractor> createTwitterAccountInteractorProvider) {  
      return new AuthWebPresenter_MembersInjector(supertypeInjector, authBySocialInteractorProvider, createTwitterAccountInteractorProvider);
  }
}
