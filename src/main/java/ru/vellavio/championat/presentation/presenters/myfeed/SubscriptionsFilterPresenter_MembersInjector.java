/*
 * Fills the dependency fields of an already constructed SubscriptionsFilterPresenter, following
 * the Dagger MembersInjector contract. The constructor stores one injector for the Presenter base
 * class and one Provider for each field to be set. injectMembers runs the base-class injector
 * first. It then calls get() on each provider in turn and writes the result straight into the
 * matching package-visible field of the presenter. Whether get() returns a fresh or a shared
 * object depends on how each Provider was bound, not on this class. The static create method is a
 * shortcut for the constructor.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.vellavio.championat.domain.interactor.myfeed.AddTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.ConfirmTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.CountTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetPopularFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.GetTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.HasTempFilterSubscriptionModificationsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RemoveTempFilterSubscriptionInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.RollbackTempFilterSubscriptionsInteractor;
import ru.vellavio.championat.domain.interactor.myfeed.SearchFilterSubscriptionsInteractor;
import ru.vellavio.championat.presentation.navigation.SubscriptionsRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.SubscriptionsFilterView;

public final class SubscriptionsFilterPresenter_MembersInjector implements MembersInjector<SubscriptionsFilterPresenter> {
  /**
   * Sets the fields declared on the Presenter base class, which is typed with the filter view and
   * the subscriptions router. It always runs before this class assigns its own fields.
   */
  private final MembersInjector<Presenter<SubscriptionsFilterView, SubscriptionsRouter>>
      supertypeInjector;
  /**
   * Each Provider field below feeds the presenter field that has the same name without the
   * "Provider" suffix. Providers are only stored here and are not resolved until injectMembers
   * runs.
   */
  private final Provider<GetPopularFilterSubscriptionsInteractor>
      getPopularFilterSubscriptionsInteractorProvider;
  private final Provider<GetTempFilterSubscriptionsInteractor>
      getTempFilterSubscriptionsInteractorProvider;
  private final Provider<SearchFilterSubscriptionsInteractor>
      searchFilterSubscriptionsInteractorProvider;
  private final Provider<RollbackTempFilterSubscriptionsInteractor>
      rollbackTempFilterSubscriptionsInteractorProvider;
  private final Provider<RemoveTempFilterSubscriptionInteractor>
      removeTempFilterSubscriptionInteractorProvider;
  private final Provider<AddTempFilterSubscriptionInteractor>
      addTempFilterSubscriptionInteractorProvider;
  private final Provider<HasTempFilterSubscriptionModificationsInteractor>
      hasTempFilterSubscriptionModificationsInteractorProvider;
  private final Provider<CountTempFilterSubscriptionsInteractor>
      countTempFilterSubscriptionsInteractorProvider;
  private final Provider<ConfirmTempFilterSubscriptionsInteractor>
      confirmTempFilterSubscriptionsInteractorProvider;
  /**
   * Resolved last, into the presenter's context field.
   */
  private final Provider<Context> contextProvider;

  /**
   * The null checks are Java assert statements, so they run only when the JVM has assertions
   * enabled. Without them, a null provider is stored as is and only throws a NullPointerException
   * when injectMembers calls get() on it.
   */
  public SubscriptionsFilterPresenter_MembersInjector(
      MembersInjector<Presenter<SubscriptionsFilterView, SubscriptionsRouter>> supertypeInjector,
      Provider<GetPopularFilterSubscriptionsInteractor>
          getPopularFilterSubscriptionsInteractorProvider,
      Provider<GetTempFilterSubscriptionsInteractor> getTempFilterSubscriptionsInteractorProvider,
      Provider<SearchFilterSubscriptionsInteractor> searchFilterSubscriptionsInteractorProvider,
      Provider<RollbackTempFilterSubscriptionsInteractor>
          rollbackTempFilterSubscriptionsInteractorProvider,
      Provider<RemoveTempFilterSubscriptionInteractor>
          removeTempFilterSubscriptionInteractorProvider,
      Provider<AddTempFilterSubscriptionInteractor> addTempFilterSubscriptionInteractorProvider,
      Provider<HasTempFilterSubscriptionModificationsInteractor>
          hasTempFilterSubscriptionModificationsInteractorProvider,
      Provider<CountTempFilterSubscriptionsInteractor>
          countTempFilterSubscriptionsInteractorProvider,
      Provider<ConfirmTempFilterSubscriptionsInteractor>
          confirmTempFilterSubscriptionsInteractorProvider,
      Provider<Context> contextProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert getPopularFilterSubscriptionsInteractorProvider != null;
    this.getPopularFilterSubscriptionsInteractorProvider =
        getPopularFilterSubscriptionsInteractorProvider;
    assert getTempFilterSubscriptionsInteractorProvider != null;
    this.getTempFilterSubscriptionsInteractorProvider =
        getTempFilterSubscriptionsInteractorProvider;
    assert searchFilterSubscriptionsInteractorProvider != null;
    this.searchFilterSubscriptionsInteractorProvider = searchFilterSubscriptionsInteractorProvider;
    assert rollbackTempFilterSubscriptionsInteractorProvider != null;
    this.rollbackTempFilterSubscriptionsInteractorProvider =
        rollbackTempFilterSubscriptionsInteractorProvider;
    assert removeTempFilterSubscriptionInteractorProvider != null;
    this.removeTempFilterSubscriptionInteractorProvider =
        removeTempFilterSubscriptionInteractorProvider;
    assert addTempFilterSubscriptionInteractorProvider != null;
    this.addTempFilterSubscriptionInteractorProvider = addTempFilterSubscriptionInteractorProvider;
    assert hasTempFilterSubscriptionModificationsInteractorProvider != null;
    this.hasTempFilterSubscriptionModificationsInteractorProvider =
        hasTempFilterSubscriptionModificationsInteractorProvider;
    assert countTempFilterSubscriptionsInteractorProvider != null;
    this.countTempFilterSubscriptionsInteractorProvider =
        countTempFilterSubscriptionsInteractorProvider;
    assert confirmTempFilterSubscriptionsInteractorProvider != null;
    this.confirmTempFilterSubscriptionsInteractorProvider =
        confirmTempFilterSubscriptionsInteractorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SubscriptionsFilterPresenter instance) {
    // A null target is rejected before anything is resolved, so no provider is touched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass fields, the same order as constructor
    // chaining. Code in the subclass injection can then rely on the base state already being in
    // place.
    supertypeInjector.injectMembers(instance);
    // Each get() happens inside this method, so a failure in a later provider leaves the earlier
    // fields already assigned.
    instance.getPopularFilterSubscriptionsInteractor =
        getPopularFilterSubscriptionsInteractorProvider.get();
    instance.getTempFilterSubscriptionsInteractor =
        getTempFilterSubscriptionsInteractorProvider.get();
    instance.searchFilterSubscriptionsInteractor = searchFilterSubscriptionsInteractorProvider.get();
    instance.rollbackTempFilterSubscriptionsInteractor =
        rollbackTempFilterSubscriptionsInteractorProvider.get();
    instance.removeTempFilterSubscriptionInteractor =
        removeTempFilterSubscriptionInteractorProvider.get();
    instance.addTempFilterSubscriptionInteractor = addTempFilterSubscriptionInteractorProvider.get();
    instance.hasTempFilterSubscriptionModificationsInteractor =
        hasTempFilterSubscriptionModificationsInteractorProvider.get();
    instance.countTempFilterSubscriptionsInteractor =
        countTempFilterSubscriptionsInteractorProvider.get();
    instance.confirmTempFilterSubscriptionsInteractor =
        confirmTempFilterSubscriptionsInteractorProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * The argument order matches the constructor exactly. Every Provider has a different type
   * parameter, so passing two of them in the wrong order fails to compile instead of miswiring
   * fields.
   */
  public static MembersInjector<SubscriptionsFilterPresenter> create(
      MembersInjector<Presenter<SubscriptionsFilterView, SubscriptionsRouter>> supertypeInjector,
      Provider<GetPopularFilterSubscriptionsInteractor>
          getPopularFilterSubscriptionsInteractorProvider,
      Provider<GetTempFilterSubscriptionsInteractor> getTempFilterSubscriptionsInteractorProvider,
      Provider<SearchFilterSubscriptionsInteractor> searchFilterSubscriptionsInteractorProvider,
      Provider<RollbackTempFilterSubscriptionsInteractor>
          rollbackTempFilterSubscriptionsInteractorProvider,
      Provider<RemoveTempFilterSubscriptionInteractor>
          removeTempFilterSubscriptionInteractorProvider,
      Provider<AddTempFilterSubscriptionInteractor> addTempFilterSubscriptionInteractorProvider,
      Provider<HasTempFilterSubscriptionModificationsInteractor>
          hasTempFilterSubscriptionModificationsInteractorProvider,
      Provider<CountTempFilterSubscriptionsInteractor>
          countTempFilterSubscriptionsInteractorProvider,
      Provider<ConfirmTempFilterSubscriptionsInteractor>
          confirmTempFilterSubscriptionsInteractorProvider,
      Provider<Context> contextProvider) {
    return new SubscriptionsFilterPresenter_MembersInjector(supertypeInjector,
        getPopularFilterSubscriptionsInteractorProvider,
        getTempFilterSubscriptionsInteractorProvider, searchFilterSubscriptionsInteractorProvider,
        rollbackTempFilterSubscriptionsInteractorProvider,
        removeTempFilterSubscriptionInteractorProvider, addTempFilterSubscriptionInteractorProvider,
        hasTempFilterSubscriptionModificationsInteractorProvider,
        countTempFilterSubscriptionsInteractorProvider,
        confirmTempFilterSubscriptionsInteractorProvider, contextProvider);
  }
}
