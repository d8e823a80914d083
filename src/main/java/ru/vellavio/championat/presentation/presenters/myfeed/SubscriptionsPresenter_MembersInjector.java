/*
 * Injects a SubscriptionsPresenter's fields after it has been constructed, using one Dagger
 * Provider for each dependency. The constructor, or the static create method, stores a supertype
 * injector for the Presenter base class and eight providers. injectMembers then fills the base
 * fields through the supertype injector before it sets the subclass's own fields. The context and
 * the seven temp-filter subscription interactors are pulled from their providers on each call.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.TempFilterSubscriptionsRemovalNotificationInteractor;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsView;

/**
 * A single instance can inject any number of presenters. It keeps no per-presenter state, only the
 * providers it was given.
 */
public final class SubscriptionsPresenter_MembersInjector implements MembersInjector<SubscriptionsPresenter> {
  /**
   * Handles the fields declared on the generic Presenter base, typed with SubscriptionsView and
   * SubscriptionsRouter, so this class sets only the fields that SubscriptionsPresenter adds.
   */
  private final MembersInjector<Presenter<SubscriptionsView, SubscriptionsRouter>> supertypeInjector;
  /**
   * Each Provider's scope decides whether get() returns a shared object or a new one for each
   * presenter. This class does not decide that.
   */
  private final Provider<Context> contextProvider;
  private final Provider<GetTempFilterSubscriptionsInteractor> getTempFilterSubscriptionsInteractorProvider;
  private final Provider<AddTempFilterSubscriptionInteractor> addTempFilterSubscriptionInteractorProvider;
  private final Provider<RemoveTempFilterSubscriptionInteractor> removeTempFilterSubscriptionInteractorProvider;
  /**
   * The field name does not follow its type's name. It is written into
   * instance.removeAllNotificationInteractor, so renaming one side means changing both.
   */
  private final Provider<TempFilterSubscriptionsRemovalNotificationInteractor> removeAllNotificationInteractorProvider;
  private final Provider<ConfirmTempFilterSubscriptionsInteractor> confirmTempFilterSubscriptionsInteractorProvider;
  private final Provider<RollbackTempFilterSubscriptionsInteractor> rollbackTempFilterSubscriptionsInteractorProvider;
  private final Provider<HasTempFilterSubscriptionModificationsInteractor> hasTempFilterSubscriptionModificationsInteractorProvider;

  /**
   * The parameter order must match the order used by create and by whatever builds this injector.
   * Several providers have distinct types, but swapping two of them still breaks compilation only
   * when the types differ.
   */
  public SubscriptionsPresenter_MembersInjector(MembersInjector<Presenter<SubscriptionsView, SubscriptionsRouter>> supertypeInjector, Provider<Context> contextProvider, Provider<GetTempFilterSubscriptionsInteractor> getTempFilterSubscriptionsInteractorProvider, Provider<AddTempFilterSubscriptionInteractor> addTempFilterSubscriptionInteractorProvider, Provider<RemoveTempFilterSubscriptionInteractor> removeTempFilterSubscriptionInteractorProvider, Provider<TempFilterSubscriptionsRemovalNotificationInteractor> removeAllNotificationInteractorProvider, Provider<ConfirmTempFilterSubscriptionsInteractor> confirmTempFilterSubscriptionsInteractorProvider, Provider<RollbackTempFilterSubscriptionsInteractor> rollbackTempFilterSubscriptionsInteractorProvider, Provider<HasTempFilterSubscriptionModificationsInteractor> hasTempFilterSubscriptionModificationsInteractorProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider is accepted here and fails later in injectMembers with a
    // NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getTempFilterSubscriptionsInteractorProvider != null;
    this.getTempFilterSubscriptionsInteractorProvider = getTempFilterSubscriptionsInteractorProvider;
    assert addTempFilterSubscriptionInteractorProvider != null;
    this.addTempFilterSubscriptionInteractorProvider = addTempFilterSubscriptionInteractorProvider;
    assert removeTempFilterSubscriptionInteractorProvider != null;
    this.removeTempFilterSubscriptionInteractorProvider = removeTempFilterSubscriptionInteractorProvider;
    assert removeAllNotificationInteractorProvider != null;
    this.removeAllNotificationInteractorProvider = removeAllNotificationInteractorProvider;
    assert confirmTempFilterSubscriptionsInteractorProvider != null;
    this.confirmTempFilterSubscriptionsInteractorProvider = confirmTempFilterSubscriptionsInteractorProvider;
    assert rollbackTempFilterSubscriptionsInteractorProvider != null;
    this.rollbackTempFilterSubscriptionsInteractorProvider = rollbackTempFilterSubscriptionsInteractorProvider;
    assert hasTempFilterSubscriptionModificationsInteractorProvider != null;
    this.hasTempFilterSubscriptionModificationsInteractorProvider = hasTempFilterSubscriptionModificationsInteractorProvider;
  }

  @Override
  public void injectMembers(SubscriptionsPresenter instance) {
    // A null target is rejected before any provider is touched, so no dependency is created for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, so the router and view fields inherited from Presenter
    // are in place before the subclass fields are set.
    supertypeInjector.injectMembers(instance);
    // From here on, each provider's get() is called exactly once per injectMembers call, in field
    // order. If one throws, the fields before it are already set and the fields after it stay
    // unset.
    instance.context = contextProvider.get();
    instance.getTempFilterSubscriptionsInteractor = getTempFilterSubscriptionsInteractorProvider.get();
    instance.addTempFilterSubscriptionInteractor = addTempFilterSubscriptionInteractorProvider.get();
    instance.removeTempFilterSubscriptionInteractor = removeTempFilterSubscriptionInteractorProvider.get();
    instance.removeAllNotificationInteractor = removeAllNotificationInteractorProvider.get();
    instance.confirmTempFilterSubscriptionsInteractor = confirmTempFilterSubscriptionsInteractorProvider.get();
    instance.rollbackTempFilterSubscriptionsInteractor = rollbackTempFilterSubscriptionsInteractorProvider.get();
    instance.hasTempFilterSubscriptionModificationsInteractor = hasTempFilterSubscriptionModificationsInteractorProvider.get();
  }

  /**
   * Static entry point that only forwards its nine arguments to the constructor, in the same
   * order.
   */
  public static MembersInjector<SubscriptionsPresenter> create(MembersInjector<Presenter<SubscriptionsView, SubscriptionsRouter>> supertypeInjector, Provider<Context> contextProvider, Provider<GetTempFilterSubscriptionsInteractor> getTempFilterSubscriptionsInteractorProvider, Provider<AddTempFilterSubscriptionInteractor> addTempFilterSubscriptionInteractorProvider, Provider<RemoveTempFilterSubscriptionInteractor> removeTempFilterSubscriptionInteractorProvider, Provider<TempFilterSubscriptionsRemovalNotificationInteractor> removeAllNotificationInteractorProvider, Provider<ConfirmTempFilterSubscriptionsInteractor> confirmTempFilterSubscriptionsInteractorProvider, Provider<RollbackTempFilterSubscriptionsInteractor> rollbackTempFilterSubscriptionsInteractorProvider, Provider<HasTempFilterSubscriptionModificationsInteractor> hasTempFilterSubscriptionModificationsInteractorProvider) {  
      return new SubscriptionsPresenter_MembersInjector(supertypeInjector, contextProvider, getTempFilterSubscriptionsInteractorProvider, addTempFilterSubscriptionInteractorProvider, removeTempFilterSubscriptionInteractorProvider, removeAllNotificationInteractorProvider, confirmTempFilterSubscriptionsInteractorProvider, rollbackTempFilterSubscriptionsInteractorProvider, hasTempFilterSubscriptionModificationsInteractorProvider);
  }
}
