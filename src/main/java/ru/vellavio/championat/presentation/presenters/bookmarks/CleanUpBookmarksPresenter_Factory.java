/*
 * Builds CleanUpBookmarksPresenter instances. get() calls the public no-argument constructor and
 * then runs the members injector, so every call returns a new presenter with its four interactors
 * and the Context already set.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanUpBookmarksPresenter_Factory implements Factory<CleanUpBookmarksPresenter> {
  private final MembersInjector<CleanUpBookmarksPresenter> membersInjector;

  public CleanUpBookmarksPresenter_Factory(MembersInjector<CleanUpBookmarksPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CleanUpBookmarksPresenter get() {  
    CleanUpBookmarksPresenter instance = new CleanUpBookmarksPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanUpBookmarksPresenter> create(MembersInjector<CleanUpBookmarksPresenter> membersInjector) {  
    return new CleanUpBookmarksPresenter_Factory(membersInjector);
  }
}
