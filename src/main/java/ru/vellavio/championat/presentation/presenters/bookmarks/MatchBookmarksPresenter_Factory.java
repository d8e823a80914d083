/*
 * Creates a new MatchBookmarksPresenter on every get call through its package-private constructor.
 * It then hands the object to the members injector, so both interactor fields and the base-class
 * members are filled before the instance is returned.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MatchBookmarksPresenter_Factory implements Factory<MatchBookmarksPresenter> {

  private final MembersInjector<MatchBookmarksPresenter> membersInjector;

  public MatchBookmarksPresenter_Factory(MembersInjector<MatchBookmarksPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public MatchBookmarksPresenter get() {
    MatchBookmarksPresenter instance = new MatchBookmarksPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MatchBookmarksPresenter> create(
      MembersInjector<MatchBookmarksPresenter> membersInjector) {
    return new MatchBookmarksPresenter_Factory(membersInjector);
  }
}
