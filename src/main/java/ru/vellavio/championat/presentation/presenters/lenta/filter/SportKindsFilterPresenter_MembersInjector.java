/*
 * Fills the injected fields of a SportKindsFilterPresenter: first the base Presenter's members
 * through the supertype injector, then context from its provider. The provider is asked on every
 * injectMembers call, so each injection gets whatever the provider returns at that moment.
 */
package ru.vellavio.championat.presentation.presenters.lenta.filter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.presentation.navigation.SportFilterRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterView;

public final class SportKindsFilterPresenter_MembersInjector implements MembersInjector<SportKindsFilterPresenter> {
  private final MembersInjector<Presenter<SportKindsFilterView, SportFilterRouter>> supertypeInjector;
  private final Provider<Context> contextProvider;

  public SportKindsFilterPresenter_MembersInjector(
      MembersInjector<Presenter<SportKindsFilterView, SportFilterRouter>> supertypeInjector, Provider<Context> contextProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SportKindsFilterPresenter instance) {  
    // A null instance fails at once instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.context = contextProvider.get();
  }

  public static MembersInjector<SportKindsFilterPresenter> create(
      MembersInjector<Presenter<SportKindsFilterView, SportFilterRouter>> supertypeInjector, Provider<Context> contextProvider) {  
    return new SportKindsFilterPresenter_MembersInjector(supertypeInjector, contextProvider);
  }
}
