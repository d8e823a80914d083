/*
 * Fills the dependency fields of a MatchProtocolPresenter that has already been constructed, using
 * Dagger providers. The constructor and create() only store one members injector for the base
 * Presenter and ten providers, and nothing is resolved at that point. Each injectMembers call
 * first lets the base-class injector fill the inherited fields. It then calls get() on every
 * provider and assigns the result straight to the presenter's matching field. The presenter must
 * already exist before this runs, so its fields stay null between construction and injection.
 */
package ru.vellavio.championat.presentation.presenters.match;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.AddMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.match.GetMatchProtocolInteractor;
import ru.vellavio.championat.domain.interactor.match.IsSubscribedOnMatchInteractor;
import ru.vellavio.championat.domain.interactor.push.AddLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.HadPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.PushSubscriptionTutorialClosedByUserInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveLocalPushSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.push.SyncPushSubscriptionsInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.MatchProtocolView;

public final class MatchProtocolPresenter_MembersInjector implements MembersInjector<MatchProtocolPresenter> {
  /**
   * Covers only the fields declared on Presenter<MatchProtocolView, MainRouter>; this class
   * assigns just the fields declared on MatchProtocolPresenter itself.
   */
  private final MembersInjector<Presenter<MatchProtocolView, MainRouter>> supertypeInjector;
  /**
   * Providers are stored instead of values, so each injectMembers call asks every provider again;
   * whether that yields a new or a shared object depends on how the provider is bound.
   */
  private final Provider<GetMatchProtocolInteractor> getMatchProtocolInteractorProvider;
  private final Provider<AddLocalPushSubscriptionsInteractor> addLocalPushSubscriptionsInteractorProvider;
  private final Provider<RemoveLocalPushSubscriptionsInteractor> removeLocalPushSubscriptionsInteractorProvider;
  private final Provider<HadPushSubscriptionsInteractor> hadPushSubscriptionsInteractorProvider;
  private final Provider<IsSubscribedOnMatchInteractor> isSubscribedOnMatchInteractorProvider;
  private final Provider<PushSubscriptionTutorialClosedByUserInteractor> pushSubscriptionTutorialClosedByUserInteractorProvider;
  private final Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider;
  private final Provider<AddMatchBookmarkInteractor> addMatchBookmarkInteractorProvider;
  private final Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider;
  private final Provider<Context> contextProvider;

  /**
   * Saves the eleven collaborators and does nothing else, so no dependency is built until
   * injectMembers runs.
   */
  public MatchProtocolPresenter_MembersInjector(
      MembersInjector<Presenter<MatchProtocolView, MainRouter>> supertypeInjector,
      Provider<GetMatchProtocolInteractor> getMatchProtocolInteractorProvider,
      Provider<AddLocalPushSubscriptionsInteractor> addLocalPushSubscriptionsInteractorProvider,
      Provider<RemoveLocalPushSubscriptionsInteractor> removeLocalPushSubscriptionsInteractorProvider,
      Provider<HadPushSubscriptionsInteractor> hadPushSubscriptionsInteractorProvider,
      Provider<IsSubscribedOnMatchInteractor> isSubscribedOnMatchInteractorProvider,
      Provider<PushSubscriptionTutorialClosedByUserInteractor> pushSubscriptionTutorialClosedByUserInteractorProvider,
      Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider,
      Provider<AddMatchBookmarkInteractor> addMatchBookmarkInteractorProvider,
      Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later with a NullPointerException on get() inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getMatchProtocolInteractorProvider != null;
    this.getMatchProtocolInteractorProvider = getMatchProtocolInteractorProvider;
    assert addLocalPushSubscriptionsInteractorProvider != null;
    this.addLocalPushSubscriptionsInteractorProvider = addLocalPushSubscriptionsInteractorProvider;
    assert removeLocalPushSubscriptionsInteractorProvider != null;
    this.removeLocalPushSubscriptionsInteractorProvider = removeLocalPushSubscriptionsInteractorProvider;
    assert hadPushSubscriptionsInteractorProvider != null;
    this.hadPushSubscriptionsInteractorProvider = hadPushSubscriptionsInteractorProvider;
    assert isSubscribedOnMatchInteractorProvider != null;
    this.isSubscribedOnMatchInteractorProvider = isSubscribedOnMatchInteractorProvider;
    assert pushSubscriptionTutorialClosedByUserInteractorProvider != null;
    this.pushSubscriptionTutorialClosedByUserInteractorProvider =
        pushSubscriptionTutorialClosedByUserInteractorProvider;
    assert syncPushSubscriptionsInteractorProvider != null;
    this.syncPushSubscriptionsInteractorProvider = syncPushSubscriptionsInteractorProvider;
    assert addMatchBookmarkInteractorProvider != null;
    this.addMatchBookmarkInteractorProvider = addMatchBookmarkInteractorProvider;
    assert removeMatchBookmarkInteractorProvider != null;
    this.removeMatchBookmarkInteractorProvider = removeMatchBookmarkInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MatchProtocolPresenter instance) {
    // Rejects null up front with a clear message, before the supertype injector or any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, so the base-class dependencies are resolved before any of
    // the subclass providers below is called.
    supertypeInjector.injectMembers(instance);
    // Direct field assignment from this class means these presenter fields cannot be private; they
    // must be visible within the package.
    instance.getMatchProtocolInteractor = getMatchProtocolInteractorProvider.get();
    instance.addLocalPushSubscriptionsInteractor = addLocalPushSubscriptionsInteractorProvider.get();
    instance.removeLocalPushSubscriptionsInteractor =
        removeLocalPushSubscriptionsInteractorProvider.get();
    instance.hadPushSubscriptionsInteractor = hadPushSubscriptionsInteractorProvider.get();
    instance.isSubscribedOnMatchInteractor = isSubscribedOnMatchInteractorProvider.get();
    instance.pushSubscriptionTutorialClosedByUserInteractor =
        pushSubscriptionTutorialClosedByUserInteractorProvider.get();
    instance.syncPushSubscriptionsInteractor = syncPushSubscriptionsInteractorProvider.get();
    instance.addMatchBookmarkInteractor = addMatchBookmarkInteractorProvider.get();
    instance.removeMatchBookmarkInteractor = removeMatchBookmarkInteractorProvider.get();
    // The Context is resolved on every injection like the interactors, and it is the last
    // dependency requested.
    instance.context = contextProvider.get();
  }

  /**
   * Static entry point that wraps the same eleven arguments into a new injector, with the same
   * null assertions as the constructor.
   */
  public static MembersInjector<MatchProtocolPresenter> create(
      MembersInjector<Presenter<MatchProtocolView, MainRouter>> supertypeInjector,
      Provider<GetMatchProtocolInteractor> getMatchProtocolInteractorProvider,
      Provider<AddLocalPushSubscriptionsInteractor> addLocalPushSubscriptionsInteractorProvider,
      Provider<RemoveLocalPushSubscriptionsInteractor> removeLocalPushSubscriptionsInteractorProvider,
      Provider<HadPushSubscriptionsInteractor> hadPushSubscriptionsInteractorProvider,
      Provider<IsSubscribedOnMatchInteractor> isSubscribedOnMatchInteractorProvider,
      Provider<PushSubscriptionTutorialClosedByUserInteractor> pushSubscriptionTutorialClosedByUserInteractorProvider,
      Provider<SyncPushSubscriptionsInteractor> syncPushSubscriptionsInteractorProvider,
      Provider<AddMatchBookmarkInteractor> addMatchBookmarkInteractorProvider,
      Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider,
      Provider<Context> contextProvider) {
    return new MatchProtocolPresenter_MembersInjector(
        supertypeInjector,
        getMatchProtocolInteractorProvider,
        addLocalPushSubscriptionsInteractorProvider,
        removeLocalPushSubscriptionsInteractorProvider,
        hadPushSubscriptionsInteractorProvider,
        isSubscribedOnMatchInteractorProvider,
        pushSubscriptionTutorialClosedByUserInteractorProvider,
        syncPushSubscriptionsInteractorProvider,
        addMatchBookmarkInteractorProvider,
        removeMatchBookmarkInteractorProvider,
        contextProvider);
  }
}
