/*
 * Builds a new LentaBookmarksPresenter on each get call by invoking its package-private
 * constructor. It then passes the object to the members injector, so the three interactor fields
 * and the base-class members are set before the presenter is returned.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class LentaBookmarksPresenter_Factory implements Factory<LentaBookmarksPresenter> {

  private final MembersInjector<LentaBookmarksPresenter> membersInjector;

  public LentaBookmarksPresenter_Factory(
      MembersInjector<LentaBookmarksPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override public LentaBookmarksPresenter get() {
    LentaBookmarksPresenter instance = new LentaBookmarksPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LentaBookmarksPresenter> create(
      MembersInjector<LentaBookmarksPresenter> membersInjector) {
    return new LentaBookmarksPresenter_Factory(membersInjector);
  }
}
