/*
 * Dagger factory for MyFeedFilterPresenter. Each get call constructs a new instance with the
 * no-argument constructor and passes it to the stored members injector before returning it, so
 * callers never receive an uninjected object.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MyFeedFilterPresenter_Factory implements Factory<MyFeedFilterPresenter> {
  private final MembersInjector<MyFeedFilterPresenter> membersInjector;

  public MyFeedFilterPresenter_Factory(MembersInjector<MyFeedFilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MyFeedFilterPresenter get() {
    MyFeedFilterPresenter instance = new MyFeedFilterPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<MyFeedFilterPresenter> create(MembersInjector<MyFeedFilterPresenter> membersInjector) {
    return new MyFeedFilterPresenter_Factory(membersInjector);
  }
}
