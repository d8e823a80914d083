/*
 * Fills a constructed TermUsePresenter in two steps: first the injector for the base Presenter,
 * then the context field from its provider. Both collaborators are fixed when the injector is
 * constructed.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.TermUseView;

/**
 * Injects the presenter's fields after the Presenter members.
 */
public final class TermUsePresenter_MembersInjector implements MembersInjector<TermUsePresenter> {
  private final MembersInjector<Presenter<TermUseView, MainRouter>> supertypeInjector;
  private final Provider<Context> contextProvider;

  public TermUsePresenter_MembersInjector(MembersInjector<Presenter<TermUseView, MainRouter>> supertypeInjector, Provider<Context> contextProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null argument is stored and
    // fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(TermUsePresenter instance) {  
    // A null instance is rejected with NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each presenter gets whatever Context it
    // returns at that moment.
    instance.context = contextProvider.get();
  }

  public static MembersInjector<TermUsePresenter> create(MembersInjector<Presenter<TermUseView, MainRouter>> supertypeInjector, Provider<Context> contextProvider) {  
    return new TermUsePresenter_MembersInjector(supertypeInjector, contextProvider);
  }
}
