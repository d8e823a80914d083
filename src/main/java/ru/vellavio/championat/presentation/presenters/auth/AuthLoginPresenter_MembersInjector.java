/*
 * Sets the injected fields of an AuthLoginPresenter. injectMembers first delegates to the injector
 * for AuthSocialPresenter so that inherited members are set. It then reads the login, Twitter
 * token and captcha interactors and the Android Context from their providers and assigns them to
 * the presenter's package-private fields. The factory calls it once for each new presenter, right
 * after construction.
 */
package ru.vellavio.championat.presentation.presenters.auth;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.auth.AuthByLoginInteractor;
import ru.vellavio.championat.domain.interactor.auth.GetCaptchaInteractor;
import ru.vellavio.championat.domain.interactor.auth.TwitterTokenInteractor;
import ru.vellavio.championat.presentation.views.interfaces.AuthLoginView;

public final class AuthLoginPresenter_MembersInjector implements MembersInjector<AuthLoginPresenter> {
  private final MembersInjector<AuthSocialPresenter<AuthLoginView>> supertypeInjector;
  private final Provider<AuthByLoginInteractor> authByLoginInteractorProvider;
  private final Provider<TwitterTokenInteractor> twitterTokenInteractorProvider;
  private final Provider<GetCaptchaInteractor> getCaptchaInteractorProvider;
  private final Provider<Context> contextProvider;

  public AuthLoginPresenter_MembersInjector(
      MembersInjector<AuthSocialPresenter<AuthLoginView>> supertypeInjector,
      Provider<AuthByLoginInteractor> authByLoginInteractorProvider,
      Provider<TwitterTokenInteractor> twitterTokenInteractorProvider,
      Provider<GetCaptchaInteractor> getCaptchaInteractorProvider, Provider<Context> contextProvider) {  
    // These checks run only with assertions enabled. With them off, a null provider is stored and
    // fails later when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authByLoginInteractorProvider != null;
    this.authByLoginInteractorProvider = authByLoginInteractorProvider;
    assert twitterTokenInteractorProvider != null;
    this.twitterTokenInteractorProvider = twitterTokenInteractorProvider;
    assert getCaptchaInteractorProvider != null;
    this.getCaptchaInteractorProvider = getCaptchaInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AuthLoginPresenter instance) {  
    // A null target is rejected up front with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected before the presenter's own, so an exception in the supertype
    // injector stops injection before any of these fields is set.
    supertypeInjector.injectMembers(instance);
    instance.authByLoginInteractor = authByLoginInteractorProvider.get();
    instance.twitterTokenInteractor = twitterTokenInteractorProvider.get();
    instance.getCaptchaInteractor = getCaptchaInteractorProvider.get();
    // Context is assigned last. The presenter reads it only when building messages inside login
    // callbacks, after injection has finished.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<AuthLoginPresenter> create(
      MembersInjector<AuthSocialPresenter<AuthLoginView>> supertypeInjector,
      Provider<AuthByLoginInteractor> authByLoginInteractorProvider,
      Provider<TwitterTokenInteractor> twitterTokenInteractorProvider,
      Provider<GetCaptchaInteractor> getCaptchaInteractorProvider, Provider<Context> contextProvider) {  
    return new AuthLoginPresenter_MembersInjector(supertypeInjector, authByLoginInteractorProvider, twitterTokenInteractorProvider, getCaptchaInteractorProvider, contextProvider);
  }
}
