/*
 * Builds the presenter for the injector: get calls the empty constructor and then the members
 * injector, which sets every @Inject field, so each call returns a new instance with its fields
 * injected.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionsFilterPresenter_Factory implements Factory<SubscriptionsFilterPresenter> {
  private final MembersInjector<SubscriptionsFilterPresenter> membersInjector;

  public SubscriptionsFilterPresenter_Factory(MembersInjector<SubscriptionsFilterPresenter> membersInjector) {  
    // The null check runs only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubscriptionsFilterPresenter get() {  
    SubscriptionsFilterPresenter instance = new SubscriptionsFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubscriptionsFilterPresenter> create(MembersInjector<SubscriptionsFilterPresenter> membersInjector) {  
    return new SubscriptionsFilterPresenter_Factory(membersInjector);
  }
}
