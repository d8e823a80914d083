/*
 * Fills LentaPresenter's injected fields from providers. The base Presenter's members are injected
 * first through the supertype injector, then each of the four interactor fields is set from its
 * own provider. The providers are fixed at construction and queried again on every injectMembers
 * call, so whether an interactor object is shared depends on how each provider is bound.
 */
package ru.vellavio.championat.presentation.presenters.lenta;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.bookmark.AddLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.LentaBookmarkChangedNotificationInteractor;
import ru.vellavio.championat.domain.interactor.bookmark.RemoveLentaBookmarkInteractor;
import ru.vellavio.championat.domain.interactor.lenta.GetLentaInteractor;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.LentaView;

public final class LentaPresenter_MembersInjector implements MembersInjector<LentaPresenter> {
  /**
   * Injects the members declared on Presenter<LentaView, MainRouter>, so the base class fields are
   * set too.
   */
  private final MembersInjector<Presenter<LentaView, MainRouter>> supertypeInjector;
  private final Provider<GetLentaInteractor> getLentaInteractorProvider;
  private final Provider<AddLentaBookmarkInteractor> addBookmarkInteractorProvider;
  private final Provider<RemoveLentaBookmarkInteractor> removeBookmarkInteractorProvider;
  private final Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider;

  public LentaPresenter_MembersInjector(
      MembersInjector<Presenter<LentaView, MainRouter>> supertypeInjector,
      Provider<GetLentaInteractor> getLentaInteractorProvider,
      Provider<AddLentaBookmarkInteractor> addBookmarkInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeBookmarkInteractorProvider,
      Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    // These null checks only run when Java assertions are enabled; otherwise a null argument is
    // stored and fails later when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getLentaInteractorProvider != null;
    this.getLentaInteractorProvider = getLentaInteractorProvider;
    assert addBookmarkInteractorProvider != null;
    this.addBookmarkInteractorProvider = addBookmarkInteractorProvider;
    assert removeBookmarkInteractorProvider != null;
    this.removeBookmarkInteractorProvider = removeBookmarkInteractorProvider;
    assert lentaBookmarkChangedNotificationInteractorProvider != null;
    this.lentaBookmarkChangedNotificationInteractorProvider = lentaBookmarkChangedNotificationInteractorProvider;
  }

  @Override
  public void injectMembers(LentaPresenter instance) {  
    // Rejects null before any provider is queried, so no dependency is created for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is filled before the subclass fields, so injection order runs from supertype
    // to subtype.
    supertypeInjector.injectMembers(instance);
    // Direct assignment works because the presenter's fields are package-private and this class is
    // in the same package; making those fields private would break it.
    instance.getLentaInteractor = getLentaInteractorProvider.get();
    instance.addBookmarkInteractor = addBookmarkInteractorProvider.get();
    instance.removeBookmarkInteractor = removeBookmarkInteractorProvider.get();
    instance.lentaBookmarkChangedNotificationInteractor = lentaBookmarkChangedNotificationInteractorProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order and checks.
   */
  public static MembersInjector<LentaPresenter> create(
      MembersInjector<Presenter<LentaView, MainRouter>> supertypeInjector,
      Provider<GetLentaInteractor> getLentaInteractorProvider,
      Provider<AddLentaBookmarkInteractor> addBookmarkInteractorProvider,
      Provider<RemoveLentaBookmarkInteractor> removeBookmarkInteractorProvider,
      Provider<LentaBookmarkChangedNotificationInteractor> lentaBookmarkChangedNotificationInteractorProvider) {  
    return new LentaPresenter_MembersInjector(
        supertypeInjector,
        getLentaInteractorProvider,
        addBookmarkInteractorProvider,
        removeBookmarkInteractorProvider,
        lentaBookmarkChangedNotificationInteractorProvider);
  }
}
