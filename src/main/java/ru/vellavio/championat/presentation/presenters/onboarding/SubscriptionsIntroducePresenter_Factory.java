/*
 * Supplies SubscriptionsIntroducePresenter objects. get calls the no-argument constructor, then
 * passes the object to the members injector, so the presenter is returned with its fields
 * injected. Each call creates a new object.
 */
package ru.vellavio.championat.presentation.presenters.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SubscriptionsIntroducePresenter_Factory implements Factory<SubscriptionsIntroducePresenter> {
  private final MembersInjector<SubscriptionsIntroducePresenter> membersInjector;

  public SubscriptionsIntroducePresenter_Factory(MembersInjector<SubscriptionsIntroducePresenter> membersInjector) {  
    // Enforced only when assertions are enabled; a null injector otherwise surfaces in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SubscriptionsIntroducePresenter get() {  
    SubscriptionsIntroducePresenter instance = new SubscriptionsIntroducePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubscriptionsIntroducePresenter> create(MembersInjector<SubscriptionsIntroducePresenter> membersInjector) {  
    return new SubscriptionsIntroducePresenter_Factory(membersInjector);
  }
}
