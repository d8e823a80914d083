/*
 * Fills the injected fields of an AuthSocialPresenter. It first delegates to the injector for
 * AuthBasePresenter, then sets authGetSourceInteractor from its provider.
 * AuthWebPresenter_MembersInjector takes an injector of this type as its supertype injector.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthGetSourceInteractor;
import ru.vellavio.championat.presentation.views.interfaces.AuthSocialView;

public final class AuthSocialPresenter_MembersInjector<View extends AuthSocialView> implements MembersInjector<AuthSocialPresenter<View>>  {
  private final MembersInjector<AuthBasePresenter<View>> supertypeInjector;
  private final Provider<AuthGetSourceInteractor> authGetSourceInteractorProvider;

  public AuthSocialPresenter_MembersInjector(
      MembersInjector<AuthBasePresenter<View>> supertypeInjector, Provider<AuthGetSourceInteractor> authGetSourceInteractorProvider)  {  
    // These asserts run only when Java assertions are enabled. With them off, a null argument is
    // stored and surfaces as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authGetSourceInteractorProvider != null;
    this.authGetSourceInteractorProvider = authGetSourceInteractorProvider;
  }

  @Override
  public void injectMembers(AuthSocialPresenter<View> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the base presenter's dependencies are in place before
    // this class's own field is set.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether presenters share one interactor depends on the
    // provider's binding, not on this class.
    instance.authGetSourceInteractor = authGetSourceInteractorProvider.get();
  }

  public static <View extends AuthSocialView> MembersInjector<AuthSocialPresenter<View>> create(
      MembersInjector<AuthBasePresenter<View>> supertypeInjector, Provider<AuthGetSourceInteractor> authGetSourceInteractorProvider) {  
      return new AuthSocialPresenter_MembersInjector<View>(supertypeInjector, authGetSourceInteractorProvider);
  }
}
