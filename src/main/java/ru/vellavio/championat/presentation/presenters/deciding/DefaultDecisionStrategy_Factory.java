/*
 * Builds the default strategy with its no-argument constructor, then sets its interactor field
 * through the members injector. Every get call returns a new instance, and the interactor field
 * stays null until injection finishes.
 */
package ru.vellavio.championat.presentation.presenters.deciding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DefaultDecisionStrategy_Factory implements Factory<DefaultDecisionStrategy> {
  private final MembersInjector<DefaultDecisionStrategy> membersInjector;

  public DefaultDecisionStrategy_Factory(
      MembersInjector<DefaultDecisionStrategy> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DefaultDecisionStrategy get() {  
    DefaultDecisionStrategy instance = new DefaultDecisionStrategy();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DefaultDecisionStrategy> create(
      MembersInjector<DefaultDecisionStrategy> membersInjector) {
    return new DefaultDecisionStrategy_Factory(membersInjector);
  }
}
