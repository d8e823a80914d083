/*
 * Dagger factory that builds a HasMyFeedFilterPresenter with its no-argument constructor, then
 * injects its fields through the stored members injector, returning a new instance on every get
 * call.
 */
package ru.vellavio.championat.presentation.presenters.myfeed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HasMyFeedFilterPresenter_Factory implements Factory<HasMyFeedFilterPresenter> {
  private final MembersInjector<HasMyFeedFilterPresenter> membersInjector;

  public HasMyFeedFilterPresenter_Factory(MembersInjector<HasMyFeedFilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HasMyFeedFilterPresenter get() {
    HasMyFeedFilterPresenter instance = new HasMyFeedFilterPresenter();
    // Injection must follow construction, because the interactor is field-injected rather than
    // passed to the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HasMyFeedFilterPresenter> create(MembersInjector<HasMyFeedFilterPresenter> membersInjector) {
    return new HasMyFeedFilterPresenter_Factory(membersInjector);
  }
}
