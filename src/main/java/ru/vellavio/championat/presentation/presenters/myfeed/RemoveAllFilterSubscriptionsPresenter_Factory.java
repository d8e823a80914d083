/*
 * Dagger factory for RemoveAllFilterSubscriptionsPresenter. Each get call creates a new presenter
 * with the empty constructor and injects it before returning it. The interactor and the context
 * therefore exist only after the injector step, and no presenter is shared between calls.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RemoveAllFilterSubscriptionsPresenter_Factory implements Factory<RemoveAllFilterSubscriptionsPresenter> {
  private final MembersInjector<RemoveAllFilterSubscriptionsPresenter> membersInjector;

  public RemoveAllFilterSubscriptionsPresenter_Factory(MembersInjector<RemoveAllFilterSubscriptionsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RemoveAllFilterSubscriptionsPresenter get() {
    // The constructor takes no arguments, so the interactor and the context arrive only through
    // the members injector on the next line.
    RemoveAllFilterSubscriptionsPresenter instance = new RemoveAllFilterSubscriptionsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RemoveAllFilterSubscriptionsPresenter> create(MembersInjector<RemoveAllFilterSubscriptionsPresenter> membersInjector) {
    return new RemoveAllFilterSubscriptionsPresenter_Factory(membersInjector);
  }
}
