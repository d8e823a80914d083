/*
 * Dagger factory for MyFeedPresenter. Each get call builds a new presenter and runs the members
 * injector on it before returning it, so callers always receive a fresh, injected instance.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MyFeedPresenter_Factory implements Factory<MyFeedPresenter> {
  private final MembersInjector<MyFeedPresenter> membersInjector;

  public MyFeedPresenter_Factory(MembersInjector<MyFeedPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyFeedPresenter get() {
    MyFeedPresenter instance = new MyFeedPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyFeedPresenter> create(MembersInjector<MyFeedPresenter> membersInjector) {
    return new MyFeedPresenter_Factory(membersInjector);
  }
}
