/*
 * Injects the fields of a HasMyFeedFilterPresenter. After the Presenter superclass injector has
 * run, hasMyFeedFilterInteractor is taken from its provider. The constructor stores both
 * collaborators; its asserts check for null only when assertions are enabled. create is a static
 * shorthand for that constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.HasMyFeedFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

public final class HasMyFeedFilterPresenter_MembersInjector implements MembersInjector<HasMyFeedFilterPresenter> {
  private final MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector;
  private final Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider;

  public HasMyFeedFilterPresenter_MembersInjector(MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector, Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hasMyFeedFilterInteractorProvider != null;
    this.hasMyFeedFilterInteractorProvider = hasMyFeedFilterInteractorProvider;
  }

  @Override
  public void injectMembers(HasMyFeedFilterPresenter instance) {
    // A null target throws NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injected presenter. Its binding is the one selected by the
    // field's hasMyFeedFilterInteractor name qualifier.
    instance.hasMyFeedFilterInteractor = hasMyFeedFilterInteractorProvider.get();
  }

  public static MembersInjector<HasMyFeedFilterPresenter> create(MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector, Provider<HasMyFeedFilterInteractor> hasMyFeedFilterInteractorProvider) {
    return new HasMyFeedFilterPresenter_MembersInjector(supertypeInjector, hasMyFeedFilterInteractorProvider);
  }
}
