/*
 * Creates IntroducePresenter instances, first with the plain constructor, then with field
 * injection by the supplied members injector.
 */
package ru.vellavio.championat.presentation.presenters.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IntroducePresenter_Factory implements Factory<IntroducePresenter> {
  private final MembersInjector<IntroducePresenter> membersInjector;

  public IntroducePresenter_Factory(MembersInjector<IntroducePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IntroducePresenter get() {  
    IntroducePresenter instance = new IntroducePresenter();
    // The members are only populated here, after the constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IntroducePresenter> create(MembersInjector<IntroducePresenter> membersInjector) {
    return new IntroducePresenter_Factory(membersInjector);
  }
}
