/*
 * Sets the two injected fields of a RemoveAllFilterSubscriptionsPresenter, the removal interactor
 * and the Context, after the base Presenter injector has filled the inherited fields. Each
 * injectMembers call asks both providers again, so which context and interactor a presenter gets
 * depends on how those providers are scoped. create builds the injector from the same three
 * arguments as the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveAllTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public final class RemoveAllFilterSubscriptionsPresenter_MembersInjector implements MembersInjector<RemoveAllFilterSubscriptionsPresenter> {
  private final MembersInjector<Presenter<BaseView, SubscriptionsRouter>> supertypeInjector;
  private final Provider<RemoveAllTempFilterSubscriptionsInteractor> removeAllTempFilterSubscriptionsInteractorProvider;
  /**
   * Provides the Context that the presenter's error toast is built with.
   */
  private final Provider<Context> contextProvider;

  public RemoveAllFilterSubscriptionsPresenter_MembersInjector(
      MembersInjector<Presenter<BaseView, SubscriptionsRouter>> supertypeInjector,
      Provider<RemoveAllTempFilterSubscriptionsInteractor> removeAllTempFilterSubscriptionsInteractorProvider,
      Provider<Context> contextProvider) {
    // These asserts are checked only with assertions enabled; without them a null provider is
    // stored and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert removeAllTempFilterSubscriptionsInteractorProvider != null;
    this.removeAllTempFilterSubscriptionsInteractorProvider = removeAllTempFilterSubscriptionsInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(RemoveAllFilterSubscriptionsPresenter instance) {
    // A null target fails at once with a message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, then the interactor and the context declared on the presenter.
    supertypeInjector.injectMembers(instance);
    instance.removeAllTempFilterSubscriptionsInteractor = removeAllTempFilterSubscriptionsInteractorProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Static builder that takes the constructor's three arguments in the same order and returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<RemoveAllFilterSubscriptionsPresenter> create(
      MembersInjector<Presenter<BaseView, SubscriptionsRouter>> supertypeInjector,
      Provider<RemoveAllTempFilterSubscriptionsInteractor> removeAllTempFilterSubscriptionsInteractorProvider,
      Provider<Context> contextProvider) {
    return new RemoveAllFilterSubscriptionsPresenter_MembersInjector(supertypeInjector, removeAllTempFilterSubscriptionsInteractorProvider, contextProvider);
  }
}
