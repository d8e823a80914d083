/*
 * Dagger factory that builds TeamsOnBoardingPresenter instances: create wraps a members injector,
 * and each get call constructs a fresh presenter and then injects its fields.
 */
package ru.vellavio.championat.presentation.presenters.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamsOnBoardingPresenter_Factory implements Factory<TeamsOnBoardingPresenter> {
  private final MembersInjector<TeamsOnBoardingPresenter> membersInjector;

  public TeamsOnBoardingPresenter_Factory(
      MembersInjector<TeamsOnBoardingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TeamsOnBoardingPresenter get() {
    TeamsOnBoardingPresenter instance = new TeamsOnBoardingPresenter();
    // Field injection runs after the no-argument constructor, so injected members are still unset
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamsOnBoardingPresenter> create(
      MembersInjector<TeamsOnBoardingPresenter> membersInjector) {
    return new TeamsOnBoardingPresenter_Factory(membersInjector);
  }
}
