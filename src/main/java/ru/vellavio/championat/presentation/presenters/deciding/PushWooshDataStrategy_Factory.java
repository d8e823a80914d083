/*
 * Creates the strategy with its no-argument constructor, then injects pushHelperFactory through
 * the supplied members injector. Each get call returns a new instance, and pushHelperFactory is
 * null until injection finishes.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PushWooshDataStrategy_Factory implements Factory<PushWooshDataStrategy> {
  private final MembersInjector<PushWooshDataStrategy> membersInjector;

  public PushWooshDataStrategy_Factory(MembersInjector<PushWooshDataStrategy> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PushWooshDataStrategy get() {  
    PushWooshDataStrategy instance = new PushWooshDataStrategy();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PushWooshDataStrategy> create(
      MembersInjector<PushWooshDataStrategy> membersInjector) {
    return new PushWooshDataStrategy_Factory(membersInjector);
  }
}
