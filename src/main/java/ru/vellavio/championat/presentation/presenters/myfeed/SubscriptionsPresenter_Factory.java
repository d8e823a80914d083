/*
 * Builds a SubscriptionsPresenter by calling its no-argument constructor and then running the
 * supplied MembersInjector on it, so every returned instance has its injected fields set.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionsPresenter_Factory implements Factory<SubscriptionsPresenter> {
  private final MembersInjector<SubscriptionsPresenter> membersInjector;

  public SubscriptionsPresenter_Factory(
      MembersInjector<SubscriptionsPresenter> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubscriptionsPresenter get() {
    // Each call constructs a new presenter; this method does no caching of its own.
    SubscriptionsPresenter instance = new SubscriptionsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubscriptionsPresenter> create(
      MembersInjector<SubscriptionsPresenter> membersInjector) {
    return new SubscriptionsPresenter_Factory(membersInjector);
  }
}
