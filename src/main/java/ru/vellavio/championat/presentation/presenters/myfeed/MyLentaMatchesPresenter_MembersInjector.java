/*
 * Sets the match interactor field of a MyLentaMatchesPresenter after the base Presenter injector
 * has filled the inherited fields. It keeps one provider, asked again on every injection.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.vellavio.championat.domain.interactor.myfeed.GetMyFeedMatchesInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MyLentaMatchesView;

public final class MyLentaMatchesPresenter_MembersInjector implements MembersInjector<MyLentaMatchesPresenter> {
  private final MembersInjector<Presenter<MyLentaMatchesView, MainRouter>> supertypeInjector;
  private final Provider<GetMyFeedMatchesInteractor> getMyFeedMatchesInteractorProvider;

  public MyLentaMatchesPresenter_MembersInjector(
      MembersInjector<Presenter<MyLentaMatchesView, MainRouter>> supertypeInjector,
      Provider<GetMyFeedMatchesInteractor> getMyFeedMatchesInteractorProvider) {
    // Asserted only when assertions are enabled; otherwise a null argument surfaces at the first
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMyFeedMatchesInteractorProvider != null;
    this.getMyFeedMatchesInteractorProvider = getMyFeedMatchesInteractorProvider;
  }

  @Override
  public void injectMembers(MyLentaMatchesPresenter instance) {
    // A null target is rejected with a message before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh provider call, so reuse of the interactor across presenters depends on the
    // provider's scope.
    instance.getMyFeedMatchesInteractor = getMyFeedMatchesInteractorProvider.get();
  }

  /**
   * Static builder that takes the constructor's two arguments in the same order.
   */
  public static MembersInjector<MyLentaMatchesPresenter> create(
      MembersInjector<Presenter<MyLentaMatchesView, MainRouter>> supertypeInjector,
      Provider<GetMyFeedMatchesInteractor> getMyFeedMatchesInteractorProvider) {
    return new MyLentaMatchesPresenter_MembersInjector(supertypeInjector, getMyFeedMatchesInteractorProvider);
  }
}
