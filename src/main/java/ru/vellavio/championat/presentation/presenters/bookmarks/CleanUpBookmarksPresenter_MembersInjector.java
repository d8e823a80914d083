/*
 * Fills the dependencies of a CleanUpBookmarksPresenter after it has been constructed.
 * injectMembers first lets the supertype injector populate the members of its Presenter<BaseView,
 * BaseRouter> base. It then assigns one value from each of five providers straight into the
 * presenter's fields. The providers are passed in once through the constructor or the static
 * create method and kept in final fields, so one injector can serve any number of presenters, and
 * each injectMembers call asks every provider again.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.RemoveAllReadLentaBookmarksInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveMatchBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.push.RemoveAllPushSubscriptionAndSyncInteractor;
import ru.vellavio.championat.presentation.navigation.BaseRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;

public final class CleanUpBookmarksPresenter_MembersInjector implements MembersInjector<CleanUpBookmarksPresenter> {

  /**
   * Injects the members declared on the Presenter base. It runs before the subclass fields are
   * set, so base-class state is already in place when those assignments happen.
   */
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<Presenter<BaseView, BaseRouter>> supertypeInjector;
  private final Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider;
  private final Provider<RemoveAllReadLentaBookmarksInteractor>
      removeAllReadLentaBookmarksInteractorProvider;
  private final Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider;
  private final Provider<RemoveAllPushSubscriptionAndSyncInteractor>
      removeAllPushSubscriptionAndSyncInteractorProvider;
  /**
   * Supplies the Android Context written to the presenter's context field. Like the other
   * providers, it is only asked for a value inside injectMembers.
   */
  private final Provider<Context> contextProvider;

  public CleanUpBookmarksPresenter_MembersInjector(
      MembersInjector<Presenter<BaseView, BaseRouter>> supertypeInjector,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<RemoveAllReadLentaBookmarksInteractor> removeAllReadLentaBookmarksInteractorProvider,
      Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider,
      Provider<RemoveAllPushSubscriptionAndSyncInteractor> removeAllPushSubscriptionAndSyncInteractorProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and the failure shows up later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert removeLentaBookmarkInteractorProvider != null;
    this.removeLentaBookmarkInteractorProvider = removeLentaBookmarkInteractorProvider;
    assert removeAllReadLentaBookmarksInteractorProvider != null;
    this.removeAllReadLentaBookmarksInteractorProvider =
        removeAllReadLentaBookmarksInteractorProvider;
    assert removeMatchBookmarkInteractorProvider != null;
    this.removeMatchBookmarkInteractorProvider = removeMatchBookmarkInteractorProvider;
    assert removeAllPushSubscriptionAndSyncInteractorProvider != null;
    this.removeAllPushSubscriptionAndSyncInteractorProvider =
        removeAllPushSubscriptionAndSyncInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CleanUpBookmarksPresenter instance) {
    // A null presenter is rejected up front with an explicit message instead of failing inside the
    // supertype injector or on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct field writes require the presenter's fields to be non-private and to sit in this
    // package, so making any of them private would break these assignments.
    instance.removeLentaBookmarkInteractor = removeLentaBookmarkInteractorProvider.get();
    instance.removeAllReadLentaBookmarksInteractor =
        removeAllReadLentaBookmarksInteractorProvider.get();
    instance.removeMatchBookmarkInteractor = removeMatchBookmarkInteractorProvider.get();
    instance.removeAllPushSubscriptionAndSyncInteractor =
        removeAllPushSubscriptionAndSyncInteractorProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CleanUpBookmarksPresenter> create(
      MembersInjector<Presenter<BaseView, BaseRouter>> supertypeInjector,
      Provider<RemoveLentaBookmarkInteractor> removeLentaBookmarkInteractorProvider,
      Provider<RemoveAllReadLentaBookmarksInteractor> removeAllReadLentaBookmarksInteractorProvider,
      Provider<RemoveMatchBookmarkInteractor> removeMatchBookmarkInteractorProvider,
      Provider<RemoveAllPushSubscriptionAndSyncInteractor> removeAllPushSubscriptionAndSyncInteractorProvider,
      Provider<Context> contextProvider) {
    return new CleanUpBookmarksPresenter_MembersInjector(supertypeInjector,
        removeLentaBookmarkInteractorProvider,
        removeAllReadLentaBookmarksInteractorProvider,
        removeMatchBookmarkInteractorProvider,
        removeAllPushSubscriptionAndSyncInteractorProvider,
        contextProvider);
  }
}
