/*
 * Sets the single filter interactor field of a HasLentaFilterPresenter after the base Presenter
 * injector has set the inherited fields. The constructor asserts that both dependencies are
 * non-null, a check made only when assertions are enabled.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.vellavio.championat.domain.interactor.lenta.HasLentaFilterInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.HasFilterView;

public final class HasLentaFilterPresenter_MembersInjector implements MembersInjector<HasLentaFilterPresenter> {
  private final MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector;
  private final Provider<HasLentaFilterInteractor> hasLentaFilterInteractorProvider;

  public HasLentaFilterPresenter_MembersInjector(
      MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector,
      Provider<HasLentaFilterInteractor> hasLentaFilterInteractorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert hasLentaFilterInteractorProvider != null;
    this.hasLentaFilterInteractorProvider = hasLentaFilterInteractorProvider;
  }

  @Override
  public void injectMembers(HasLentaFilterPresenter instance) {
    // A null target is rejected with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection makes one provider call, so whether presenters reuse the interactor depends
    // on the provider's scope.
    instance.hasLentaFilterInteractor = hasLentaFilterInteractorProvider.get();
  }

  /**
   * Static builder that takes the same two arguments as the constructor and returns the injector
   * as the MembersInjector interface.
   */
  public static MembersInjector<HasLentaFilterPresenter> create(
      MembersInjector<Presenter<HasFilterView, MainRouter>> supertypeInjector,
      Provider<HasLentaFilterInteractor> hasLentaFilterInteractorProvider) {
    return new HasLentaFilterPresenter_MembersInjector(supertypeInjector, hasLentaFilterInteractorProvider);
  }
}
