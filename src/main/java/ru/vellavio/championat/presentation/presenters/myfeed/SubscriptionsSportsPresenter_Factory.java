/*
 * Dagger Factory that builds a SubscriptionsSportsPresenter with its no-argument constructor and
 * then runs the given members injector on it, so base-class fields are set before the presenter is
 * returned.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionsSportsPresenter_Factory implements Factory<SubscriptionsSportsPresenter> {
  private final MembersInjector<SubscriptionsSportsPresenter> membersInjector;

  public SubscriptionsSportsPresenter_Factory(MembersInjector<SubscriptionsSportsPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubscriptionsSportsPresenter get() {  
    // A new presenter is built on each get(). Any reuse within a fragment scope comes from the
    // component that wraps this factory.
    SubscriptionsSportsPresenter instance = new SubscriptionsSportsPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubscriptionsSportsPresenter> create(MembersInjector<SubscriptionsSportsPresenter> membersInjector) {  
      return new SubscriptionsSportsPresenter_Factory(membersInjector);
  }
}
