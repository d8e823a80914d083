/*
 * Builds BookmarksPresenter instances. get() calls the package-private no-argument constructor and
 * then runs the members injector, so every call yields a new presenter with all three interactor
 * fields filled.
 */
package ru.vellavio.championat.presentation.presenters.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BookmarksPresenter_Factory implements Factory<BookmarksPresenter> {
  private final MembersInjector<BookmarksPresenter> membersInjector;

  public BookmarksPresenter_Factory(MembersInjector<BookmarksPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BookmarksPresenter get() {  
    BookmarksPresenter instance = new BookmarksPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookmarksPresenter> create(MembersInjector<BookmarksPresenter> membersInjector) {  
    return new BookmarksPresenter_Factory(membersInjector);
  }
}
